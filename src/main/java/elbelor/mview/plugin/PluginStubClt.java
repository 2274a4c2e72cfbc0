package elbelor.mview.plugin;

import java.net.MalformedURLException;
import java.rmi.ConnectException;
import java.rmi.Naming;
import java.rmi.NotBoundException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MV view 와 plugin 과의 RMI 클라이언트
 */
public class PluginStubClt
{
  /**
   * Eager singleton shared by all callers, so lookup and release affect every user of this client.
   */
  private static final PluginStubClt instance = new PluginStubClt();
 
  // 로그
  protected Logger log = LoggerFactory.getLogger(this.getClass());
  
  /**
   * Volatile so the unsynchronized getPduObj and isConnected see the latest values written under
   * the lock.
   */
  private volatile IRmiStubPduPlugin pduObj = null;  // RMI 연결 객체
  private volatile boolean bCon = false;  // MVW 와 정상연결 상태여부 lookup() 에서 업데이트
  
  private String stubnm = "MVWPLUGIN1";  // RMI 서비스명(bindName)
  
  /**
   * Default port, used until lookup replaces it with the caller's value.
   */
  private int rmiport = 32311;  // RMI 연결 포트

  public static PluginStubClt getInstance() {
    return instance;
  }

  /**
   * MVW 서버 RMI 서비스 객체 조회
   * @return
   */
  public IRmiStubPduPlugin getPduObj()
  {
    return this.pduObj;
  }
  
  /**
   * RMI 서비스 조회명
   * @return
   */
  public String getStubName()
  {
    return this.stubnm;
  }
  
  /**
   * 연결된 포트
   * @return
   */
  public int getRmiPort() {
    return rmiport;
  }
  
  /**
   * RMI 연결 상태 false 설정 메서드
   */
  public synchronized void setBConFalse() {
    log.trace("[Net] RMI 연결 상태 false 설정");
    bCon = false;
  }
  
  /**
   * RMI 연결 상태 확인
   * @return
   */
  public boolean isConnected()
  {
    log.trace("[Net] RMI 연결 상태 확인: {}", bCon);
    return bCon;
  }

  
  /**
   * RMI lookup
   * @param stubnm RMI 서비스명
   * @param rmiport RMI 연결 포트
   */
  public synchronized boolean lookup(String stubnm, int rmiport)
  {
    // init
    bCon = false;
    
    // set RMI params
    this.stubnm = stubnm;
    this.rmiport = rmiport;
    
    // do lookup stub object
    try
    {
      // Always resolves the registry on the local host; only the port and bind name vary.
      String lookupstr = "rmi://localhost:" + rmiport + "/" + stubnm;
      log.trace("[Net] RMI lookup: {}", lookupstr);
      // On failure pduObj keeps its earlier stub, so callers should check isConnected rather than
      // test it for null.
      pduObj = (IRmiStubPduPlugin)Naming.lookup(lookupstr);
      bCon = true;
    }
    catch (MalformedURLException | NotBoundException e)
    {
      log.error("[Net] RMI lookup 실패", e);
    }
    catch (ConnectException e2)
    {
      // MP VIEW RMI 서버 미실행 (단독실행모드)
      log.info("[Net] MP VIEW RMI 서버 미실행 (단독 실행 모드): {}", e2.getMessage());
    }
    catch (Exception e2)
    {
      // 알수없음 전체 예외처리
      log.error("[Net] RMI 연결 오류", e2);
    }
    
    return bCon;
  }
  
  public synchronized void release()
  {
    if (pduObj != null)
    {
      log.trace("[Net] RMI 연결 해제");
      pduObj = null;
    }
    bCon = false;
  }
}
