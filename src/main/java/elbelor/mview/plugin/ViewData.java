/*
 * Carries a study instance UID, a wkl string and a ubn int, all fixed at construction; with no
 * setters, an instance never changes.
 */
package elbelor.mview.plugin;

public class ViewData
{
  private final String stdinstuid;
  private final String wkl;
  /**
   * The constructor always overwrites this initial 0.
   */
  private int ubn = 0;

  public ViewData(final String stdinstuid, final String wkl, final int ubn)
  {
    this.stdinstuid = stdinstuid;
    this.wkl = wkl;
    this.ubn = ubn;
  }

  public String getStdinstuid()
  {
    return this.stdinstuid;
  }

  public String getWkl()
  {
    return this.wkl;
  }
  
  public int getUbn()
  {
    return this.ubn;
  }
}
