/*
 * Exercises PluginStubClt against an MViewStandIn registry that serves stubs/study.properties on a
 * free local port. The registry is started once for all the tests. The tests cover a lookup that
 * connects and makes remote calls, a lookup with no registry, a lookup of an unbound name, and
 * disconnecting through release or setBConFalse.
 */
package elbelor.mview.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileReader;
import java.io.Reader;
import java.net.ServerSocket;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import elbelor.geom.Size;
import standin.MViewStandIn;

/**
 * PluginStubClt against the MView stand-in of stubs/, serving stubs/study.properties on a free port.
 */
class PluginStubCltTest
{
  private static final String NAME = "MVWTEST";
  private static final Properties study = new Properties();
  private static int port;
  private final PluginStubClt clt = PluginStubClt.getInstance();

  @BeforeAll
  static void startStandIn() throws Exception
  {
    try (Reader in = new FileReader("stubs/study.properties"))
    {
      study.load(in);
    }
    port = freePort();
    MViewStandIn.serve(study, port, NAME);
  }

  /**
   * Releasing after each test ensures that no connection carries over into the next test.
   */
  @AfterEach
  void release()
  {
    clt.release();
  }

  /**
   * Port 0 asks the system for any free port, and the socket closes on return so that the port can
   * be bound again.
   */
  private static int freePort() throws Exception
  {
    try (ServerSocket socket = new ServerSocket(0))
    {
      return socket.getLocalPort();
    }
  }

  @Test
  void lookupConnectsAndCallsMView() throws Exception
  {
    assertTrue(clt.lookup(NAME, port));
    assertTrue(clt.isConnected());
    assertEquals(NAME, clt.getStubName());
    assertEquals(port, clt.getRmiPort());
    IRmiStubPduPlugin mview = clt.getPduObj();
    Size spacing = mview.plugin_getPixelSpacing();
    // These expected values must match stubs/study.properties: a spacing of 0.07 in both
    // directions, one report, and four files for the study's UID.
    assertEquals(0.07, spacing.getWidth());
    assertEquals(0.07, spacing.getHeight());
    assertEquals(1, mview.plugin_getUserReportToShow().size());
    assertEquals(4, mview.plugin_getDcmImgs(study.getProperty("studyInstanceUID")).size());
  }

  @Test
  void lookupWithNoRegistryFallsBackToStandalone() throws Exception
  {
    // A fresh free port has no registry bound to it, so the test expects lookup to return false
    // rather than throw.
    assertFalse(clt.lookup(NAME, freePort()));
    assertFalse(clt.isConnected());
  }

  @Test
  void lookupOfUnboundNameFails()
  {
    assertFalse(clt.lookup("NOSUCHSTUB", port));
    assertFalse(clt.isConnected());
  }

  @Test
  void releaseDisconnects()
  {
    assertTrue(clt.lookup(NAME, port));
    clt.release();
    assertFalse(clt.isConnected());
    assertNull(clt.getPduObj());
  }

  @Test
  void setBConFalseDisconnects()
  {
    assertTrue(clt.lookup(NAME, port));
    clt.setBConFalse();
    assertFalse(clt.isConnected());
  }
}
