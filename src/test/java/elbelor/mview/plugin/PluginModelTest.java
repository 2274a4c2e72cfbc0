/*
 * Checks that the vendor string joins production and publisher with " / ", showing "null" for a
 * part that is unset.
 */
package elbelor.mview.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PluginModelTest
{
  @Test
  void vendorJoinsProductionAndPublisher()
  {
    PluginModel model = new PluginModel();
    assertEquals("null / null", model.getVendor());
    model.setProduction("Maker");
    model.setPublisher("Publisher");
    assertEquals("Maker / Publisher", model.getVendor());
  }
}
