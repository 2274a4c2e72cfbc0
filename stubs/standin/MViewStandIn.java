/*
 * A plain stand-in for MView's RMI side, not MView itself: it binds an IRmiStubPduPlugin under
 * rmi://localhost:<port>/<name> so that PluginStubClt and a plugin can run against it. It serves
 * one open study read from a properties file (see stubs/study.properties).
 */
package standin;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import elbelor.cmn.SerializableDicomImage;
import elbelor.geom.Size;
import elbelor.mview.plugin.IRmiStubPduPlugin;
import elbelor.rpt.LoadedReport;

public class MViewStandIn extends UnicastRemoteObject implements IRmiStubPduPlugin
{
  private static final long serialVersionUID = 1L;

  private final Properties study;
  private final List<LoadedReport> reports = new ArrayList<>();

  public MViewStandIn(Properties study) throws RemoteException
  {
    this.study = study;
    for (String report : list("reports"))
    {
      reports.add(new LoadedReport());
    }
  }

  /**
   * Exports a stand-in for the study and binds it under the name in a new registry on the port.
   */
  public static Registry serve(Properties study, int port, String name) throws RemoteException
  {
    // stubs handed to the plugin point at this machine
    System.setProperty("java.rmi.server.hostname", System.getProperty("java.rmi.server.hostname", "localhost"));
    Registry registry = LocateRegistry.createRegistry(port);
    registry.rebind(name, new MViewStandIn(study));
    return registry;
  }

  /**
   * Usage: MViewStandIn study.properties [port [name]]; runs until it is ended.
   */
  public static void main(String[] args) throws Exception
  {
    Properties study = new Properties();
    try (Reader in = new InputStreamReader(new FileInputStream(args[0]), StandardCharsets.UTF_8))
    {
      study.load(in);
    }
    int port = args.length > 1 ? Integer.parseInt(args[1]) : 32311;
    String name = args.length > 2 ? args[2] : "MVWPLUGIN1";
    serve(study, port, name);
    System.out.println("MView stand-in ready: rmi://localhost:" + port + "/" + name + " serves " + args[0]);
    Thread.currentThread().join();
  }

  private String get(String key)
  {
    return study.getProperty(key);
  }

  private int number(String key)
  {
    return Integer.parseInt(get(key).trim());
  }

  /** The key's comma-separated values; empty when the key is unset or blank. */
  private List<String> list(String key)
  {
    List<String> values = new ArrayList<>();
    for (String s : study.getProperty(key, "").split(","))
    {
      if (!s.trim().isEmpty())
      {
        values.add(s.trim());
      }
    }
    return values;
  }

  /** The keys that start with the prefix, without it, with their values. */
  private Map<String, String> keys(String prefix)
  {
    Map<String, String> map = new HashMap<>();
    for (String key : study.stringPropertyNames())
    {
      if (key.startsWith(prefix))
      {
        map.put(key.substring(prefix.length()), get(key));
      }
    }
    return map;
  }

  /** Lists one map a value of the key, that value under the name. */
  @SuppressWarnings("unchecked")
  private <K, V> List<Map<K, V>> maps(String key, K name)
  {
    List<Map<K, V>> maps = new ArrayList<>();
    for (String value : list(key))
    {
      Map<K, V> map = new HashMap<>();
      map.put(name, (V) value);
      maps.add(map);
    }
    return maps;
  }

  private static String signature(String text, String inst)
  {
    try
    {
      MessageDigest sha = MessageDigest.getInstance("SHA-256");
      sha.update(text.getBytes(StandardCharsets.UTF_8));
      sha.update((byte) 0);
      return Base64.getEncoder().encodeToString(sha.digest(inst.getBytes(StandardCharsets.UTF_8)));
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  public String plugin_getStudyInstanceUID()
  {
    return get("studyInstanceUID");
  }

  public String plugin_getPatientSex()
  {
    return get("patientSex");
  }

  public String plugin_getPatientAge()
  {
    return get("patientAge");
  }

  public String plugin_getRefPhysicianName()
  {
    return get("refPhysicianName");
  }

  public String plugin_getInstitutionName()
  {
    return get("institutionName");
  }

  public String plugin_getManufacturer()
  {
    return get("manufacturer");
  }

  public String plugin_getManufacturerModelname()
  {
    return get("manufacturerModelName");
  }

  public String plugin_getPatientName()
  {
    return get("patientName");
  }

  public String plugin_getPatientId()
  {
    return get("patientId");
  }

  public String plugin_getModality()
  {
    return get("modality");
  }

  public String plugin_getBodyPart()
  {
    return get("bodyPart");
  }

  public String plugin_getStudyDate()
  {
    return get("studyDate");
  }

  public String plugin_getStudyTime()
  {
    return get("studyTime");
  }

  public String plugin_getStudyDescription()
  {
    return get("studyDescription");
  }

  public String plugin_getSeriesDescription()
  {
    return get("seriesDescription");
  }

  public synchronized List<LoadedReport> plugin_getUserReportToShow()
  {
    return new ArrayList<>(reports);
  }

  public synchronized void plugin_clearUserReportToShow()
  {
    reports.clear();
  }

  public Map<String, String> plugin_getUserInfo()
  {
    return keys("user.");
  }

  public Size plugin_getPixelSpacing()
  {
    List<String> spacing = list("pixelSpacing");
    return new Size(Double.parseDouble(spacing.get(0)), Double.parseDouble(spacing.get(1)));
  }

  public List<String> plugin_getListSrsinstuid()
  {
    return list("seriesInstanceUIDs");
  }

  public List<SerializableDicomImage> plugin_getDcmImgs(String studyUid)
  {
    List<SerializableDicomImage> images = new ArrayList<>();
    if (studyUid != null && studyUid.equals(get("studyInstanceUID")))
    {
      for (String file : list("files"))
      {
        images.add(new SerializableDicomImage());
      }
    }
    return images;
  }

  public List<String> plugin_getListFilePath()
  {
    return list("files");
  }

  public List<Map<Object, Object>> plugin_getDicomPathList()
  {
    return maps("files", "path");
  }

  public int plugin_isMammousN()
  {
    return number("mammousN");
  }

  public void plugin_isABUSOpened(boolean isDisplay)
  {
    System.out.println("MView stand-in: ABUS display " + (isDisplay ? "opened" : "closed"));
  }

  public int plugin_getMaxSeriesNo()
  {
    return number("maxSeriesNo");
  }

  public Map<String, Object> plugin_getSelectedViewports2()
  {
    return new HashMap<String, Object>(keys("viewport."));
  }

  public void plugin_refreshStudyList(String _accn)
  {
    System.out.println("MView stand-in: refresh the study list for " + _accn);
  }

  public Map<String, Object> plugin_GenerateDigitalSignature(String _token, String _inst)
  {
    Map<String, Object> answer = new HashMap<>();
    answer.put("signature", signature(_token, _inst));
    return answer;
  }

  public Map<String, Object> plugin_VerifyDigitalSignature(String _challenge, String _encChallenge, String _inst)
  {
    Map<String, Object> answer = new HashMap<>();
    answer.put("verified", signature(_challenge, _inst).equals(_encChallenge));
    return answer;
  }

  public List<String> plugin_getImagePathsFromMViewToMgAi()
  {
    return list("files");
  }

  /** A BufferedImage cannot cross RMI, so no image is sent. */
  public List<BufferedImage> plugin_getBufferedImagesFromMViewToMgAi()
  {
    return new ArrayList<>();
  }

  public List<Map<String, Object>> plugin_getHistoryFromMViewToMgAi()
  {
    return maps("history", "studyInstanceUID");
  }

  public List<String> plugin_getUsImagePathsFromMViewToMgAi_iView(String accessionNo)
  {
    return imagesOf(accessionNo);
  }

  public List<String> plugin_getUsImagePathsFromMViewToMgAi_mView(String accessionNo)
  {
    return imagesOf(accessionNo);
  }

  private List<String> imagesOf(String accessionNo)
  {
    return accessionNo != null && accessionNo.equals(get("accessionNumber")) ? list("files") : new ArrayList<String>();
  }

  public boolean plugin_reportUsageEvent(String svcKey)
  {
    System.out.println("MView stand-in: usage event " + svcKey);
    return svcKey != null && !svcKey.isEmpty();
  }
}
