/*
 * Declares the calls a plugin makes into the running viewer over Java RMI: patient, study and
 * series fields as strings, image lists and file paths, reports, user info, digital signature
 * generation and checks, and usage logging. Because it extends Remote and every method declares
 * RemoteException, the RMI runtime can hand out a stub for it. PluginStubClt.lookup gets that stub
 * by casting the result of a Naming lookup, and each method call on it is a separate remote round
 * trip.
 */
package elbelor.mview.plugin;

import java.awt.image.BufferedImage;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import elbelor.cmn.SerializableDicomImage;
import elbelor.geom.Size;
import elbelor.rpt.LoadedReport;

/**
 * <p>
 * MView 플러그인 RMI 인터페이스
 * </p>
 */
public interface IRmiStubPduPlugin extends Remote {
    
    /**
     * Each getter is its own network call, so reading many fields costs one round trip per field,
     * and any of those calls can fail with RemoteException.
     */
    public String plugin_getStudyInstanceUID() throws RemoteException;
    public String plugin_getPatientSex() throws RemoteException;
    public String plugin_getPatientAge() throws RemoteException;
    public String plugin_getRefPhysicianName() throws RemoteException;
    public String plugin_getInstitutionName() throws RemoteException;
    public String plugin_getManufacturer() throws RemoteException;
    public String plugin_getManufacturerModelname() throws RemoteException;

    public String plugin_getPatientName() throws RemoteException;
    public String plugin_getPatientId() throws RemoteException;
    public String plugin_getModality() throws RemoteException;
    public String plugin_getBodyPart() throws RemoteException;
    public String plugin_getStudyDate() throws RemoteException;
    public String plugin_getStudyTime() throws RemoteException;
    public String plugin_getStudyDescription() throws RemoteException;
    public String plugin_getSeriesDescription() throws RemoteException;
    /**
     * Results that are not remote objects, such as these lists and maps, are serialized and arrive
     * as copies, so changing them on the plugin side does not change the viewer's data.
     */
    public List<LoadedReport> plugin_getUserReportToShow() throws RemoteException;
    public Map<String,String> plugin_getUserInfo() throws RemoteException;
    public Size plugin_getPixelSpacing() throws RemoteException;
    public List<String> plugin_getListSrsinstuid() throws RemoteException;
    public List<SerializableDicomImage> plugin_getDcmImgs(String studyUid) throws RemoteException;
    public List<String> plugin_getListFilePath() throws RemoteException;
    public List<Map<Object, Object>> plugin_getDicomPathList() throws RemoteException;
    public int plugin_isMammousN() throws RemoteException;
    /**
     * This takes a flag and returns nothing, so it hands a value to the viewer rather than reading
     * one.
     */
    public void plugin_isABUSOpened(boolean isDisplay) throws RemoteException;
    public int plugin_getMaxSeriesNo() throws RemoteException;
    public void plugin_clearUserReportToShow() throws RemoteException;

    public Map<String,Object> plugin_getSelectedViewports2() throws RemoteException;
    public void plugin_refreshStudyList(String _accn) throws RemoteException;
    /**
     * Both signature calls return an untyped map, so callers read results by key and cast each
     * value themselves.
     */
    public Map<String,Object> plugin_GenerateDigitalSignature(String _token, String _inst) throws RemoteException;
    public Map<String,Object> plugin_VerifyDigitalSignature(String _challenge, String _encChallenge, String _inst) throws RemoteException;
    public List<String> plugin_getImagePathsFromMViewToMgAi() throws RemoteException;
    public List<BufferedImage> plugin_getBufferedImagesFromMViewToMgAi() throws RemoteException;
    public List<Map<String,Object>> plugin_getHistoryFromMViewToMgAi() throws RemoteException;
    public List<String> plugin_getUsImagePathsFromMViewToMgAi_iView(String accessionNo) throws RemoteException;
    public List<String> plugin_getUsImagePathsFromMViewToMgAi_mView(String accessionNo) throws RemoteException;
    
    /**
     * <p>
     * DGMD Report 사용로그 전송
     * </p>
     */
    public boolean plugin_reportUsageEvent(String svcKey) throws RemoteException;
}
