/*
 * Hosts an adjustment panel where one 0–100 slider edits one image setting at a time, chosen by an
 * integer mode code. Each slider position becomes a parameter on a GPU filter inside a shared
 * GPUImageFilterGroup. AdjustItemClickListener switches currentMode and reloads the slider.
 * applyValue records a value in the AdjustSettings object and calls the per-setting setter, which
 * keeps the raw position in a field and updates or appends a filter. setSquareAdjustParams must
 * run before applyValue, and setFilterGroup before filters change.
 */
package prinetro.photogrid.photocollage.square.adjust;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.action.ActionListener;
import prinetro.photogrid.photocollage.filter.IntensityMapper;
import prinetro.photogrid.photocollage.callback.ViewCallback;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageBrightnessFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageColorAdjustFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageContrastFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageFadeFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageGrainFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageHighlightShadowFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageSaturationFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageTintFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageVignetteFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.adjust.GPUImageWarmthFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.effect.GPUImageGlowFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilter;
import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilterGroup;
import prinetro.photogrid.photocollage.view.widget.AdjustModeBar;

public class PCPSquareAdjustBarView extends RelativeLayout implements ViewCallback, ActionListener {
    /**
     * Package-visible, like listener, filterGroup, currentMode and the value fields, so helper
     * listeners in this package can read and set them directly.
     */
    SeekBar seekBar;
    /**
     * Host callback. This class itself only stores it through setOnAdjustBarViewListener.
     */
    AdjustBarViewListener listener;
    /**
     * Filter chain the setters edit in place. While it is null, each setter only updates its
     * field.
     */
    GPUImageFilterGroup filterGroup;
    private FrameLayout cancelButton;
    private FrameLayout confirmButton;
    /**
     * Settings object that applyValue writes into. It is assigned only by setSquareAdjustParams,
     * so applyValue before that call throws NullPointerException.
     */
    private AdjustSettings adjustParams;
    private AdjustModeBar modeBar;

    /**
     * Mode code of the setting the slider edits. 65281 is the brightness mode, whose default of 50
     * matches the slider's starting progress from initView.
     */
    int currentMode = 65281;

    /**
     * Raw slider positions, one per setting, kept so a mode switch can restore the slider. Most
     * start at 50, while vignette, grain, highlights and glow start at 0. Nothing here clamps
     * values loaded from settings to 0–100.
     */
    int brightness = 50;
    int contrast = 50;
    int warmth = 50;
    int saturation = 50;
    int tint = 50;
    int sharpness = 50;
    private int fade = 50;
    int vignette = 0;
    int grain = 0;
    int highlights = 0;
    int shadows = 50;
    int hue = 50;
    int gamma = 50;
    int glow = 0;

    public PCPSquareAdjustBarView(Context context) {
        super(context);
        initView(context);
    }

    public PCPSquareAdjustBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the panel into this view and wires the mode bar, slider and buttons. Every handler
     * is constructed with this view and works through its package-visible fields.
     */
    private void initView(Context context) {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.iy, this, true);
        TextView titleText = (TextView) (findViewById(R.id.hu));
        titleText.setText(getResources().getText(R.string.f3));
        modeBar = (AdjustModeBar) findViewById(R.id.y4);
        modeBar.refresh();
        modeBar.setItemClickListener(new AdjustItemClickListener(this));

        seekBar = (SeekBar) findViewById(R.id.y7);
        // Every setting shares this 0–100 scale, and SeekBar clamps any progress outside it.
        seekBar.setMax(100);
        // Progress is set before the change listener is attached, so the initial 50 never reaches
        // AdjustSeekBarListener.
        seekBar.setProgress(50);
        seekBar.setOnSeekBarChangeListener(new AdjustSeekBarListener(this));

        cancelButton = (FrameLayout) findViewById(R.id.hl);
        confirmButton = (FrameLayout) findViewById(R.id.ht);
        cancelButton.setOnClickListener(new AdjustCancelListener(this));
        confirmButton.setOnClickListener(new AdjustApplyListener(this));

    }


    /**
     * Copies saved settings into the value fields and shows the current mode's value on the
     * slider; null keeps the defaults. Each field reads the same AdjustSettings property that
     * applyValue writes for its mode, e.g. mode 65285 stores via setVignette and tint is loaded
     * from getVignette. Only fields and the slider change; no filter in filterGroup is touched.
     */
    private void setInitValue(AdjustSettings settings) {
        if (settings == null) return;
        brightness = settings.getBrightness();
        contrast = settings.getContrast();
        saturation = settings.getSaturation();
        warmth = settings.getTemperature();
        tint = settings.getVignette();
        sharpness = settings.getHighlight();
        fade = settings.getShadow();
        vignette = settings.getFade();
        grain = settings.getTint();
        highlights = settings.getGrain();
        shadows = settings.getSharpness();
        hue = settings.getExposure();
        gamma = settings.getHue();
        glow = settings.getBlur();

        if (seekBar != null) {
            // Brightness goes first so a currentMode outside the switch still leaves a defined
            // position. A matching case then overwrites it.
            seekBar.setProgress(brightness);
            switch (currentMode) {
                case 65281:
                    seekBar.setProgress(brightness);
                    break;
                case 65282:
                    seekBar.setProgress(contrast);
                    break;
                case 65283:
                    seekBar.setProgress(warmth);
                    break;
                case 65284:
                    seekBar.setProgress(saturation);
                    break;
                case 65285:
                    seekBar.setProgress(tint);
                    break;
                case 65287:
                    // the fade mode shows the sharpness value
                    seekBar.setProgress(sharpness);
                    break;
                case 65288:
                    seekBar.setProgress(vignette);
                    break;
                case 65289:
                    seekBar.setProgress(grain);
                    break;
                case 65296:
                    seekBar.setProgress(highlights);
                    break;
                case 65297:
                    seekBar.setProgress(shadows);
                    break;
                case 65298:
                    seekBar.setProgress(hue);
                    break;
                case 65299:
                    seekBar.setProgress(gamma);
                    break;
                case 65300:
                    seekBar.setProgress(glow);
                    break;
                case 65286:
                    seekBar.setProgress(sharpness);
                    break;
            }

        }
    }

    public void reset() {

    }


    /**
     * Events the panel reports to its host. The single implementation lives in the listener field.
     */
    public interface AdjustBarViewListener {
        void onFilterGroupChanged(GPUImageFilterGroup filterGroup);

        void onApply();

        void onValueChanged(int value);

        void cancel();
    }


    /**
     * Every setter follows one pattern. It stores the raw progress, converts it with an
     * IntensityMapper method, and sets that float on every filter of the target type in
     * filterGroup. It appends a new filter only when none matched, so repeated calls reuse one
     * filter instead of stacking copies.
     */
    protected void setGamma(int progress) {
        // The field is assigned before the local float of the same name is declared. After that
        // declaration the name means the local, so this order is what keeps the slider value.
        gamma = progress;
        float gamma = IntensityMapper.toExposure(progress);
        Boolean hasGammaFilter = false;
        if (filterGroup != null) {
            for (GPUImageFilter filter : filterGroup.getFilters()) {
                // GPUImageColorAdjustFilter is shared with setHue and setShadows. Whichever setter
                // runs first creates it, and the others then change only their own parameter on
                // that instance.
                if (filter instanceof GPUImageColorAdjustFilter) {
                    ((GPUImageColorAdjustFilter) filter).setGamma(gamma);
                    hasGammaFilter = true;
                }
            }
            if (!hasGammaFilter) {
                // The value goes in the third argument with 1.0F in the other two. setHue uses the
                // second slot and setShadows the first.
                filterGroup.addFilter(new GPUImageColorAdjustFilter(1.0F, 1.0F, gamma));
            }
        }
    }

    /**
     * Routes a slider position to the given mode by recording it in adjustParams and then changing
     * the filter. An unknown mode does nothing. value and progress are the same number, so both
     * the settings object and the filter setter receive the raw 0–100 position.
     */
    public void applyValue(int progress, int mode) {
        int value = progress;
        switch (mode) {
            case 65281:
                adjustParams.setBrightness(value);
                setBrightness(progress);
                break;
            case 65282:
                adjustParams.setContrast(value);
                setContrast(progress);
                break;
            case 65283:
                adjustParams.setTemperature(value);
                setWarmth(progress);
                break;
            case 65284:
                adjustParams.setSaturation(value);
                setSaturation(progress);
                break;
            case 65285:
                adjustParams.setVignette(value);
                setTint(progress);
                break;
            case 65287:
                adjustParams.setShadow(value);
                setFade(progress);
                break;
            case 65288:
                adjustParams.setFade(value);
                setVignette(progress);
                break;
            case 65289:
                adjustParams.setTint(value);
                setGrain(progress);
                break;
            case 65296:
                adjustParams.setGrain(value);
                setHighlights(progress);
                break;
            case 65297:
                adjustParams.setSharpness(value);
                setShadows(progress);
                break;
            case 65298:
                adjustParams.setExposure(value);
                setHue(progress);
                break;
            case 65299:
                adjustParams.setHue(value);
                setGamma(progress);
                break;
            case 65300:
                adjustParams.setBlur(value);
                setGlow(progress);
                break;
            case 65286:
                adjustParams.setHighlight(value);
                setSharpness(progress);
                break;

        }
    }

    /**
     * Updates or appends a GPUImageBrightnessFilter, e.g. progress 70 is kept as 70 and passed
     * through IntensityMapper.toShadows before reaching the filter.
     */
    protected void setBrightness(int progress) {
        brightness = progress;
        float brightness = IntensityMapper.toShadows(progress);
        Boolean hasBrightnessFilter = false;
        if (filterGroup != null) {
            for (GPUImageFilter filter : filterGroup.getFilters()) {
                if (filter instanceof GPUImageBrightnessFilter) {
                    ((GPUImageBrightnessFilter) filter).setBrightness(brightness);
                    hasBrightnessFilter = true;
                }
            }
            if (!hasBrightnessFilter) {
                filterGroup.addFilter(new GPUImageBrightnessFilter(brightness));
            }
        }
    }

    /**
     * Same pattern for GPUImageContrastFilter, with the float taken from IntensityMapper.toGamma.
     */
    protected void setContrast(int progress) {
        contrast = progress;
        float contrast = IntensityMapper.toGamma(progress);
        Boolean hasContrastFilter = false;
        if (filterGroup != null) {
            for (GPUImageFilter filter : filterGroup.getFilters()) {
                if (filter instanceof GPUImageContrastFilter) {
                    ((GPUImageContrastFilter) filter).setContrast(contrast);
                    hasContrastFilter = true;
                }
            }
            if (!hasContrastFilter) {
                filterGroup.addFilter(new GPUImageContrastFilter(contrast));
            }
        }
    }

    /**
     * Same pattern for GPUImageWarmthFilter, converting through IntensityMapper.toHighlights.
     */
    protected void setWarmth(int progress) {
        warmth = progress;
        float warmth = IntensityMapper.toHighlights(progress);
        Boolean hasWarmthFilter = false;

        if (filterGroup != null) {
            for (GPUImageFilter filter : filterGroup.getFilters()) {
                if (filter instanceof GPUImageWarmthFilter) {
                    ((GPUImageWarmthFilter) filter).setWarmth(warmth);
                    hasWarmthFilter = true;
                }
            }
            if (!hasWarmthFilter) {
                filterGroup.addFilter(new GPUImageWarmthFilter(warmth));
            }
        }
    }

    /**
     * Sets hue on the shared GPUImageColorAdjustFilter, converted with
     * IntensityMapper.toBrightness. A filter created here carries the value as its second
     * argument.
     */
    protected void setHue(int progress) {
        hue = progress;
        float hue = IntensityMapper.toBrightness(progress);
        Boolean hasHueFilter = false;
        if (filterGroup != null) {
            for (GPUImageFilter filter : filterGroup.getFilters()) {
                if (filter instanceof GPUImageColorAdjustFilter) {
                    ((GPUImageColorAdjustFilter) filter).setHue(hue);
                    hasHueFilter = true;
                }
            }
            if (!hasHueFilter) {
                filterGroup.addFilter(new GPUImageColorAdjustFilter(1.0F, hue, 1.0F));
            }
        }
    }


    /**
     * Drives GPUImageFadeFilter through IntensityMapper.toSharpness. The fade field is private, so
     * unlike the other value fields AdjustItemClickListener cannot read it.
     */
    protected void setFade(int progress) {
        fade = progress;
        float fade = IntensityMapper.toSharpness(progress);
        Boolean hasFadeFilter = false;
        if (filterGroup != null) {
            for (GPUImageFilter filter : filterGroup.getFilters()) {
                if (filter instanceof GPUImageFadeFilter) {
                    ((GPUImageFadeFilter) filter).setFade(fade);
                    hasFadeFilter = true;
                }
            }
            if (!hasFadeFilter) {
                filterGroup.addFilter(new GPUImageFadeFilter(fade));
            }
        }
    }

    /**
     * Shares GPUImageHighlightShadowFilter with setGrain, and this setter changes only its
     * highlights. A filter created here gets 0.0f as its first argument and the converted value as
     * its second.
     */
    protected void setHighlights(int progress) {
        highlights = progress;
        float highlights = IntensityMapper.toFade(progress);
        Boolean hasHighlightsFilter = false;
        if (filterGroup != null) {
            for (GPUImageFilter filter : filterGroup.getFilters()) {
                if (filter instanceof GPUImageHighlightShadowFilter) {
                    ((GPUImageHighlightShadowFilter) filter).setHighlights(highlights);
                    hasHighlightsFilter = true;
                }
            }
            if (!hasHighlightsFilter) {
                filterGroup.addFilter(new GPUImageHighlightShadowFilter(0.0f, highlights));
            }
        }

    }

    /**
     * Same pattern for GPUImageVignetteFilter, converting through IntensityMapper.toHue.
     */
    protected void setVignette(int progress) {
        vignette = progress;
        float vignette = IntensityMapper.toHue(progress);
        Boolean hasVignetteFilter = false;
        if (filterGroup != null) {
            for (GPUImageFilter filter : filterGroup.getFilters()) {
                if (filter instanceof GPUImageVignetteFilter) {
                    ((GPUImageVignetteFilter) filter).setVignette(vignette);
                    hasVignetteFilter = true;
                }
            }
            if (!hasVignetteFilter) {
                filterGroup.addFilter(new GPUImageVignetteFilter(vignette));
            }
        }

    }

    /**
     * Sets shadows on the shared GPUImageColorAdjustFilter, converted with
     * IntensityMapper.toSaturation. A filter created here carries the value as its first argument.
     */
    protected void setShadows(int progress) {
        shadows = progress;
        float shadows = IntensityMapper.toSaturation(progress);
        Boolean hasShadowsFilter = false;
        if (filterGroup != null) {
            for (GPUImageFilter filter : filterGroup.getFilters()) {
                if (filter instanceof GPUImageColorAdjustFilter) {
                    ((GPUImageColorAdjustFilter) filter).setShadows(shadows);
                    hasShadowsFilter = true;
                }
            }
            if (!hasShadowsFilter) {
                filterGroup.addFilter(new GPUImageColorAdjustFilter(shadows, 1.0F, 1.0F));
            }
        }
    }


    /**
     * Same pattern for GPUImageSaturationFilter, converting through IntensityMapper.toContrast.
     */
    protected void setSaturation(int progress) {
        saturation = progress;
        float saturation = IntensityMapper.toContrast(progress);
        Boolean hasSaturationFilter = false;

        if (filterGroup != null) {
            for (GPUImageFilter filter : filterGroup.getFilters()) {
                if (filter instanceof GPUImageSaturationFilter) {
                    ((GPUImageSaturationFilter) filter).setSaturation(saturation);
                    hasSaturationFilter = true;
                }
            }
            if (!hasSaturationFilter) {
                filterGroup.addFilter(new GPUImageSaturationFilter(saturation));
            }

        }
    }

    /**
     * Converts through IntensityMapper.toOpacity and applies the result with setShadows on the
     * shared GPUImageHighlightShadowFilter. The local flag records whether that filter type was
     * found. A filter created here takes the value first and 1.0f second.
     */
    protected void setGrain(int progress) {
        grain = progress;
        float grain = IntensityMapper.toOpacity(progress);
        Boolean hasSaturationFilter = false;

        if (filterGroup != null) {
            for (GPUImageFilter filter : filterGroup.getFilters()) {
                if (filter instanceof GPUImageHighlightShadowFilter) {
                    ((GPUImageHighlightShadowFilter) filter).setShadows(grain);
                    hasSaturationFilter = true;
                }
            }
            if (!hasSaturationFilter) {
                filterGroup.addFilter(new GPUImageHighlightShadowFilter(grain, 1.0f));
            }
        }

    }

    /**
     * Converts through IntensityMapper.toOffset and applies it with setGrain on every
     * GPUImageGrainFilter. applyValue reaches this setter for mode 65286.
     */
    protected void setSharpness(int progress) {
        sharpness = progress;
        float sharpness = IntensityMapper.toOffset(progress);
        Boolean hasSharpnessFilter = false;

        if (filterGroup != null) {
            for (GPUImageFilter filter : filterGroup.getFilters()) {
                if (filter instanceof GPUImageGrainFilter) {
                    ((GPUImageGrainFilter) filter).setGrain(sharpness);
                    hasSharpnessFilter = true;
                }
            }
            if (!hasSharpnessFilter) {
                filterGroup.addFilter(new GPUImageGrainFilter(sharpness));
            }
        }

    }

    /**
     * Same pattern for GPUImageTintFilter via IntensityMapper.toTint. A new filter is built with
     * 5000.0F first and the converted tint second, and later calls change only the tint.
     */
    protected void setTint(int progress) {
        tint = progress;
        float tint = IntensityMapper.toTint(progress);
        Boolean hasTintFilter = false;

        if (filterGroup != null) {
            for (GPUImageFilter filter : filterGroup.getFilters()) {
                if (filter instanceof GPUImageTintFilter) {
                    ((GPUImageTintFilter) filter).setTint(tint);
                    hasTintFilter = true;
                }
            }
            if (!hasTintFilter) {
                filterGroup.addFilter(new GPUImageTintFilter(5000.0F, tint));
            }
        }
    }

    /**
     * Sets the intensity from IntensityMapper.toWarmth on every GPUImageGlowFilter. A filter
     * appended here starts at a fixed 0.75F, and the converted value reaches it on the next call,
     * when the loop finds it.
     */
    protected void setGlow(int progress) {
        glow = progress;
        float glow = IntensityMapper.toWarmth(progress);
        Boolean hasWarmthFilter = false;

        if (filterGroup != null) {
            for (GPUImageFilter filter : filterGroup.getFilters()) {
                if (filter instanceof GPUImageGlowFilter) {
                    ((GPUImageGlowFilter) filter).setIntensity(glow);
                    hasWarmthFilter = true;
                }
            }
            if (!hasWarmthFilter) {
                GPUImageGlowFilter glowFilter = new GPUImageGlowFilter();
                glowFilter.setIntensity(0.75F);
                filterGroup.addFilter(glowFilter);
            }
        }
    }

    /**
     * Swaps the chain the setters edit. Current field values are not pushed into the new group, so
     * each setting reaches it only when its setter next runs.
     */
    public void setFilterGroup(GPUImageFilterGroup filterGroup) {
        this.filterGroup = filterGroup;
    }

    public void setOnAdjustBarViewListener(AdjustBarViewListener listener) {
        this.listener = listener;
    }

    /**
     * Call this before applyValue. It also restores fields and slider from the given settings. A
     * null argument stores null and leaves the field values as they were.
     */
    public void setSquareAdjustParams(AdjustSettings adjustParams) {
        this.adjustParams = adjustParams;
        setInitValue(adjustParams);
    }
}
