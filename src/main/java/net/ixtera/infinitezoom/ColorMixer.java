/*
 * Shows three seek bars for one fill's red, green and blue, starting from the stored user colour.
 * Each change writes the whole colour back to Config as an RRGGBBAA hex string and then asks the
 * listener, if one is set, to refresh that fill's view. The fill index travels in the fragment
 * arguments, so the fragment is made with newInstance, and setColorInterface is called for changes
 * to be reported.
 */
package net.ixtera.infinitezoom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.badlogic.gdx.graphics.Color;

/**
 * Mixes the user colour of one fill from red, green and blue, stores it and tells the listener.
 */
public class ColorMixer extends Fragment implements SeekBar.OnSeekBarChangeListener {

    public interface ColorMixerInterface {
        void updateColorStyleView(int fillindex);
    }

    int fillindex;
    ColorMixerInterface listener;
    SeekBar red, green, blue;

    /**
     * The index goes into the arguments bundle, which onCreateView reads back, rather than into a
     * field.
     */
    public static ColorMixer newInstance(int fill) {
        Bundle args = new Bundle();
        args.putInt("fill", fill);
        ColorMixer mixer = new ColorMixer();
        mixer.setArguments(args);
        return mixer;
    }

    public void setColorInterface(ColorMixerInterface colorInterface) {
        listener = colorInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.colormixer, container, false);
        fillindex = getArguments().getInt("fill");
        red = view.findViewById(R.id.red);
        green = view.findViewById(R.id.green);
        blue = view.findViewById(R.id.blue);

        // Each channel 0..1 becomes a progress of the channel times 255, rounded; a channel of 0.5
        // gives 128.
        Color color = Config.userColor(fillindex);
        red.setProgress(Math.round(color.r * 255));
        green.setProgress(Math.round(color.g * 255));
        blue.setProgress(Math.round(color.b * 255));
        // The listeners are attached only after the starting progress is set, so setting it writes
        // nothing back to Config.
        red.setOnSeekBarChangeListener(this);
        green.setOnSeekBarChangeListener(this);
        blue.setOnSeekBarChangeListener(this);
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // All three bars are read on any change and alpha is kept opaque; progress 255, 128 and 0
        // give "ff8000ff".
        Config.setUserColor(fillindex, String.format("%02x%02x%02xff", red.getProgress(), green.getProgress(), blue.getProgress()));
        if (listener != null) listener.updateColorStyleView(fillindex);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
