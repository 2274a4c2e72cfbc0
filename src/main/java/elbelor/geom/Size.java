package elbelor.geom;

import java.io.Serializable;

/**
 * A width and a height, such as a pixel spacing; sent by value over RMI.
 */
public class Size implements Serializable
{
  private static final long serialVersionUID = 1L;

  private final double width;
  private final double height;

  public Size(double width, double height)
  {
    this.width = width;
    this.height = height;
  }

  public double getWidth()
  {
    return width;
  }

  public double getHeight()
  {
    return height;
  }
}
