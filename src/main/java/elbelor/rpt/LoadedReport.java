package elbelor.rpt;

import java.io.Serializable;

/**
 * A report that MView hands to the plugin to show; sent by value over RMI.
 */
public class LoadedReport implements Serializable
{
  private static final long serialVersionUID = 1L;
}
