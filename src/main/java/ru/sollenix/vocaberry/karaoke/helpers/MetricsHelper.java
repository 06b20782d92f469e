package ru.sollenix.vocaberry.karaoke.helpers;

/**
 * Process-wide holder of the display density, set by the game screen when it is created.
 */
public class MetricsHelper {

    private static final MetricsHelper instance = new MetricsHelper();

    private float density = 1f;

    public static MetricsHelper getInstance() {
        return instance;
    }

    public void setDensity(float density) {
        this.density = density;
    }
}
