/*
 * Connects as a plugin client to a running MView over RMI, prints the open study's patient, study,
 * pixel spacing, image count and report count, then reports one usage event and releases the
 * connection. The stub name and port come from the arguments, or from the client's own values when
 * an argument is absent. If lookup fails, it prints a standalone message and returns before any
 * remote call.
 */
import elbelor.geom.Size;
import elbelor.mview.plugin.IRmiStubPduPlugin;
import elbelor.mview.plugin.PluginStubClt;

/**
 * What a plugin does: look MView up, read the open study, report one usage event, let go.
 * Usage: PluginExample [name [port]]
 */
public class PluginExample
{
  public static void main(String[] args) throws Exception
  {
    PluginStubClt clt = PluginStubClt.getInstance();
    // The arguments are positional, so a port can only be given after a name.
    String name = args.length > 0 ? args[0] : clt.getStubName();
    // A second argument that is not an integer makes parseInt throw NumberFormatException.
    int port = args.length > 1 ? Integer.parseInt(args[1]) : clt.getRmiPort();
    if (!clt.lookup(name, port))
    {
      System.out.println("MView is not running: standalone mode");
      return;
    }
    IRmiStubPduPlugin mview = clt.getPduObj();
    // The UID is kept so that the image query below asks for this same study.
    String studyUid = mview.plugin_getStudyInstanceUID();
    System.out.println("Patient: " + mview.plugin_getPatientName() + ", " + mview.plugin_getPatientId()
        + ", " + mview.plugin_getPatientSex() + ", " + mview.plugin_getPatientAge());
    System.out.println("Study: " + studyUid + ", " + mview.plugin_getStudyDate() + " " + mview.plugin_getStudyTime()
        + ", " + mview.plugin_getModality() + " " + mview.plugin_getBodyPart() + ", " + mview.plugin_getStudyDescription());
    Size spacing = mview.plugin_getPixelSpacing();
    System.out.println("Pixel spacing: " + spacing.getWidth() + " x " + spacing.getHeight());
    System.out.println("Images: " + mview.plugin_getDcmImgs(studyUid).size());
    System.out.println("Reports to show: " + mview.plugin_getUserReportToShow().size());
    System.out.println("Usage event reported: " + mview.plugin_reportUsageEvent("PluginExample"));
    clt.release();
  }
}
