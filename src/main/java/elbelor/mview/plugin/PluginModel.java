/*
 * Holds the descriptive metadata of one installed plugin, plus a validity flag and an enabled
 * flag, as a mutable bean. Each field is read and written through its own getter and setter with
 * no checks, and getVendor is the only method that derives a value. Any string field that a caller
 * never sets stays null.
 */
package elbelor.mview.plugin;

public class PluginModel
{
  private String pnm;  // plugin name
  private String dir;  // install dir
  private String fnm;  // main jar file name
  
  private String ttl;  // title name 플러그인명 타이틀
  private String modality;
  private String bodypart;
  private String icon1;
  private String icon2;
  /**
   * The group stays 0 unless setGroup is called.
   */
  private int grp = 0;
  private String uid;
  private String dsc;
  private String ver;
  private String date;
  private String production;
  private String publisher;
  private String info_url;
  private String run_url;
  
  /**
   * Both flags start true, so a new model counts as valid and enabled until a setter clears it;
   * the class never ties the two flags together.
   */
  private boolean valid = true;
  private boolean enabled = true;
  
  // constructor
  public PluginModel() {}
  /**
   * Sets only the plugin name and the main jar file name; every other string field stays null.
   */
  public PluginModel(String pnm, String fnm)
  {
    this.pnm = pnm;
    this.fnm = fnm;
  }
  
  public String getPnm()
  {
    return pnm;
  }

  public void setPnm(String s)
  {
    pnm = s;
  }
  public String getDir()
  {
    return dir;
  }

  public void setDir(String s)
  {
    dir = s;
  }
  public String getFnm()
  {
    return fnm;
  }

  public void setFnm(String s)
  {
    fnm = s;
  }
  public String getTitle()
  {
    return ttl;
  }

  public void setTitle(String s)
  {
    ttl = s;
  }
  public String getModality()
  {
    return modality;
  }

  public void setModality(String s)
  {
    modality = s;
  }
  public String getBodyPart()
  {
    return bodypart;
  }

  public void setBodyPart(String s)
  {
    bodypart = s;
  }
  public String getIcon1()
  {
    return icon1;
  }

  public void setIcon1(String s)
  {
    icon1 = s;
  }
  public String getIcon2()
  {
    return icon2;
  }

  public void setIcon2(String s)
  {
    icon2 = s;
  }
  public int getGroup()
  {
    return grp;
  }

  public void setGroup(int n)
  {
    grp = n;
  }
  public String getUid()
  {
    return uid;
  }

  public void setUid(String s)
  {
    uid = s;
  }
  public String getDescription()
  {
    return dsc;
  }

  public void setDescription(String s)
  {
    dsc = s;
  }
  public String getVersion()
  {
    return ver;
  }

  public void setVersion(String s)
  {
    ver = s;
  }
  public String getDate()
  {
    return date;
  }

  public void setDate(String s)
  {
    date = s;
  }
  public String getProduction()
  {
    return production;
  }

  public void setProduction(String s)
  {
    production = s;
  }
  public String getPublisher()
  {
    return publisher;
  }

  public void setPublisher(String s)
  {
    publisher = s;
  }
  /**
   * Joins the two vendor fields with " / ". String.format prints a null argument as the text null,
   * so a production of "X" with no publisher set gives "X / null", and with both unset the result
   * is "null / null".
   */
  public String getVendor()
  {
    return String.format("%s / %s", production, publisher);
  }
  public String getInfoUrl()
  {
    return info_url;
  }

  public void setInfoUrl(String s)
  {
    info_url = s;
  }
  public String getRunUrl()
  {
    return run_url;
  }

  public void setRunUrl(String s)
  {
    run_url = s;
  }

  public boolean isValid()
  {
    return valid;
  }

  public void setValid(boolean b)
  {
    valid = b;
  }
  
  /**
   * @return the enabled
   */
  public boolean isEnabled()
  {
    return enabled;
  }
  /**
   * @param enabled the enabled to set
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
