package net.ixtera.infinitezoom;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;

/**
 * The settings screen: the live preview of the zoom above the settings of fill 1 and fill 2 and
 * the grid of patterns.
 */
public class _MainActivity extends FragmentActivity implements AndroidFragmentApplication.Callbacks, ColorMixer.ColorMixerInterface {

    final FillSetting[] fillSettings = new FillSetting[2];
    ArrayAdapter<PatternGridItem> patterns;

    /** The preview runs the zoom as the "fragment" type. It also gives Gdx.app, which Config needs. */
    public static class PreviewFragment extends AndroidFragmentApplication {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return initializeForView(new InfiniteZoom_Android(getActivity(), "fragment"), new AndroidApplicationConfiguration());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        if (savedInstanceState == null) {
            fillSettings[0] = FillSetting.newInstance(0);
            fillSettings[1] = FillSetting.newInstance(1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.preview, new PreviewFragment())
                    .add(R.id.fill_1, fillSettings[0])
                    .add(R.id.fill_2, fillSettings[1])
                    .commit();
        } else {
            fillSettings[0] = (FillSetting) getSupportFragmentManager().findFragmentById(R.id.fill_1);
            fillSettings[1] = (FillSetting) getSupportFragmentManager().findFragmentById(R.id.fill_2);
        }
    }

    /**
     * The fragments' views stand now. Main loads Config only on the GL thread, so the settings
     * are loaded here before the fill settings show them.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Config.load();
        for (int i = 0; i < fillSettings.length; i++) {
            fillSettings[i].setColorInterface(this);
            fillSettings[i].setSelected(Config.getFill(i));
            updateColorStyleView(i);
        }
        showPatterns();
    }

    /**
     * One item for each pattern in Main.worlds. A locked one is dimmed and cannot be chosen
     * without the full version; the chosen one is activated, a state that the grid leaves alone.
     */
    void showPatterns() {
        patterns = new ArrayAdapter<PatternGridItem>(this, R.layout.patterngriditem) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null) view = getLayoutInflater().inflate(R.layout.patterngriditem, parent, false);
                PatternGridItem item = getItem(position);
                ImageView thumbnail = view.findViewById(R.id.thumbnail);
                thumbnail.setImageResource(item.getImage());
                thumbnail.setAlpha(item.isFree() || Config.fullversion() ? 1f : 0.3f);
                view.setActivated(item.getIndex() == Config.selectedPattern);
                return view;
            }
        };
        TypedArray thumbnails = getResources().obtainTypedArray(R.array.pattern_thumbnails);
        for (int i = 0; i < Main.worlds.length; i++) {
            patterns.add(new PatternGridItem(thumbnails.getResourceId(i, 0), i));
        }
        thumbnails.recycle();

        GridView grid = findViewById(R.id.pattern_grid);
        grid.setAdapter(patterns);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PatternGridItem item = patterns.getItem(position);
                if (item.isFree() || Config.fullversion()) {
                    Config.setPattern(item.getIndex());
                    patterns.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void updateColorStyleView(int fillindex) {
        fillSettings[fillindex].setCustomIconColor(convertToColorInt(Config.userColorToAndroidString(fillindex)));
        fillSettings[fillindex].setState();
    }

    /** an Android colour from "FFRRGGBB" */
    public static int convertToColorInt(String argb) {
        return Color.parseColor("#" + argb);
    }

    @Override
    public void exit() {
        finish();
    }
}
