// Stand-in for GeckoLib.
package software.bernie.geckolib.renderer;

import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T> {
    private final GeoModel<T> model;
    public GeoArmorRenderer(GeoModel<T> model) { this.model = model; }
    public GeoModel<T> getGeoModel() { return model; }
}
