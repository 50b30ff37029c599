/*
 * Holds one set of photo adjustment values as plain ints with getters and setters, plus a way to
 * duplicate them. Fade, tint, grain and blur start at 0 and every other value starts at 50. No
 * setter checks a range, so whatever a caller stores is kept as is.
 */
package prinetro.photogrid.photocollage.square.adjust;

/**
 * Implements Cloneable so that the clone() call inside copy() is allowed; without it Object.clone
 * throws CloneNotSupportedException.
 */
public class AdjustSettings implements Cloneable {

    private  int brightness = 50;
    private int contrast = 50;
    private int saturation = 50;
    private int temperature = 50;
    private int vignette = 50;
    private int highlight = 50;
    private int shadow = 50;
    private int fade = 0;
    private int tint = 0;
    private int grain = 0;
    private int sharpness = 50;
    private int exposure = 50;
    private int hue = 50;

    private int blur = 0;

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public int getBrightness() {
        return brightness;
    }
    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }
    public int getContrast() {
        return contrast;
    }
    public void setContrast(int contrast) {
        this.contrast = contrast;
    }
    public int getTemperature() {
        return temperature;
    }
    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }
    public int getExposure() {
        return exposure;
    }
    public void setExposure(int exposure) {
        this.exposure = exposure;
    }
    public int getShadow() {
        return shadow;
    }
    public void setShadow(int shadow) {
        this.shadow = shadow;
    }

    public int getGrain() {
        return grain;
    }
    public void setGrain(int grain) {
        this.grain = grain;
    }
    public int getFade() {
        return fade;
    }
    public void setFade(int fade) {
        this.fade = fade;
    }
    public int getSharpness() {
        return sharpness;
    }
    public void setSharpness(int sharpness) {
        this.sharpness = sharpness;
    }
    public int getSaturation() {
        return saturation;
    }
    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }
    public int getTint() {
        return tint;
    }
    public void setTint(int tint) {
        this.tint = tint;
    }
    public int getHighlight() {
        return highlight;
    }
    public void setHighlight(int highlight) {
        this.highlight = highlight;
    }
    public int getVignette() {
        return vignette;
    }
    public void setVignette(int vignette) {
        this.vignette = vignette;
    }

    public int getBlur() {
        return blur;
    }

    public void setBlur(int blur) {
        this.blur = blur;
    }

    /** A copy whose values change apart from this one's. */
    public AdjustSettings copy() {
        // Object.clone copies each field one by one, and every field here is a primitive int, so
        // setting a value on the copy leaves this instance untouched.
        try {
            return (AdjustSettings) clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable; wrapping the checked exception
            // means copy() need not declare it.
            throw new AssertionError(e);
        }
    }

}
