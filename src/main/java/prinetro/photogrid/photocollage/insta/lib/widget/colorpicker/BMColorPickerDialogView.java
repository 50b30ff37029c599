package prinetro.photogrid.photocollage.insta.lib.widget.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import prinetro.photogrid.photocollage.base.util.color.picker.OnColorChangedListener;

/**
 * Colour picker for a dialog: a preview over hue, saturation, brightness and (optional) alpha
 * sliders and an (optional) hex field. applyColor hands the picked colour to the listener.
 */
public class BMColorPickerDialogView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private final View preview;
    private final SeekBar hue;
    private final SeekBar saturation;
    private final SeekBar value;
    private final SeekBar alpha;
    private final EditText hex;
    private OnColorChangedListener listener;
    private int color;
    private boolean updating;

    public BMColorPickerDialogView(Context context, int color) {
        super(context);
        setOrientation(VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        preview = new View(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, pad * 3));
        hue = slider(360);
        saturation = slider(100);
        value = slider(100);
        alpha = slider(255);
        hex = new EditText(context);
        hex.setSingleLine(true);
        hex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    try {
                        setColor(Color.parseColor("#" + s));
                    } catch (IllegalArgumentException ignored) {
                        // not a complete colour yet
                    }
                }
            }
        });
        addView(hex);
        setColor(color);
    }

    private SeekBar slider(int max) {
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(max);
        bar.setOnSeekBarChangeListener(this);
        addView(bar);
        return bar;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setAlphaSliderVisible(boolean visible) {
        alpha.setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            setColor(color | 0xFF000000);
        }
    }

    public void setHexValueEnabled(boolean enabled) {
        hex.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setColor(int color) {
        this.color = color;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        updating = true;
        hue.setProgress((int) hsv[0]);
        saturation.setProgress((int) (hsv[1] * 100));
        value.setProgress((int) (hsv[2] * 100));
        alpha.setProgress(Color.alpha(color));
        if (!hex.hasFocus()) {
            hex.setText(String.format("%08X", color));
        }
        updating = false;
        preview.setBackgroundColor(color);
    }

    /** Hands the picked colour to the listener. */
    public void applyColor() {
        if (listener != null) {
            listener.onColorChanged(color);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!updating) {
            setColor(Color.HSVToColor(alpha.getProgress(), new float[]{hue.getProgress(),
                    saturation.getProgress() / 100f, value.getProgress() / 100f}));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
