/*
 * Settings panel for one fill slot, whose index arrives through the fragment arguments. A row of
 * style buttons acts as a radio group: a tap marks one button selected, stores the choice through
 * Config.setFill for this fill and tells the colour listener to refresh that fill. The picker
 * button opens or closes a child ColorMixer fragment, and any other style button closes it. The
 * picture button starts ImagePicker, and its result comes back through onActivityResult as a saved
 * PNG for this fill. Methods that touch views (setState, setSelected, setCustomIconColor) need
 * onCreateView to have run first, since the view fields stay null until then.
 */
package net.ixtera.infinitezoom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FillSetting extends Fragment{

    protected View view;
    protected ViewGroup fillStyleButtons,colorMixerFrame,galleryFrame;

    ColorMixer colorMixer;
    ColorMixer.ColorMixerInterface listener;

    int fillindex = 0;

    public static final int GALLERY_PICTURE_1 = 1123,GALLERY_PICTURE_2 = 1142;
    static final String IMAGEDIRECTORY = "imageDir";
    IconView_Fluxcolor transitionIcon;
    IconView_CustomColorPipette customIcon;

    /**
     * Put the index in the arguments because onCreateView reads it back with getArguments(), which
     * returns null for a fragment built with the plain constructor.
     */
    public static FillSetting newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        FillSetting fragment = new FillSetting();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fillsetting, container, false);

        fillStyleButtons = view.findViewById(R.id.fill_style_buttons);
        colorMixerFrame = view.findViewById(R.id.color_mixer_frame);

        galleryFrame = view.findViewById(R.id.gallery_frame);

        fillindex = getArguments().getInt("index");

        customIcon = view.findViewById(R.id.custom_icon);
        transitionIcon = view.findViewById(R.id.flux_icon);
        // Before setTarget the flux icon's target is -1 and it draws no colour, so this links it
        // to this fill's fade colour.
        transitionIcon.setTarget(fillindex);

        // The loop counter equals each child's position, so the itemindex captured here is the
        // same position that groupClick, setSelected and Config.setFill work with.
        for(int i = fillStyleButtons.getChildCount()-1; i>=0; i--){
            View b = fillStyleButtons.getChildAt(i);
            final int itemindex = i;
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    styleClick(itemindex);

                    // launchColorMixer closes an open mixer, so tapping the picker a second time
                    // hides it.
                    if(v.getId() == R.id.picker)launchColorMixer();
                    else removeColorMixer();

                }
            });
        }
        view.findViewById(R.id.choose_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    chooseImage();
                }
        });

       // Only fill 1 aligns its spacer to the right.
       if(fillindex == 1) ((LinearLayout)view.findViewById(R.id.rightspacer)).setGravity(Gravity.RIGHT);
        return view;

    }
    /**
     * Example: itemindex 2 on fill 1 selects child 2, deselects the others, calls
     * Config.setFill(1, 2) and asks the listener to redraw fill 1.
     */
    public void styleClick(int itemindex){
        View b = fillStyleButtons.getChildAt(itemindex);
        groupClick(b, fillStyleButtons);
        Config.setFill(fillindex, itemindex);
        if(listener != null)listener.updateColorStyleView(fillindex);
    }
    protected void launchColorMixer(){
        if(colorMixer != null)removeColorMixer();
        else{
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            colorMixer = ColorMixer.newInstance(fillindex);
            ft.add(R.id.color_mixer, colorMixer).commit();

            // commit() only schedules the transaction, so the listener is set on the new instance
            // before it is attached.
            colorMixer.setColorInterface(listener);
        }
    }
    public void removeColorMixer(){
        if(colorMixer != null){
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.remove(colorMixer).commit();
            ((ViewGroup)view.findViewById(R.id.color_mixer)).removeAllViews();
            // Null marks the mixer as closed, which is what launchColorMixer checks to decide
            // whether to open or close it.
            colorMixer = null;
        }
    }

    /**
     * Only fill 0 has these buttons adjusted. With the lines style the random button is hidden and
     * the flux button takes the rounded right end.
     */
    public void setState(){
        if(fillindex == 0){
            if(Config.style == Config.LINES){
                view.findViewById(R.id.flux_button).setBackgroundResource(R.drawable._popup_button_rounded_right);
                view.findViewById(R.id.random_button).setVisibility(View.GONE);
            }
            else{
                view.findViewById(R.id.flux_button).setBackgroundResource(R.drawable._popup_button);
                view.findViewById(R.id.random_button).setBackgroundResource(R.drawable._popup_button_rounded_right);
                view.findViewById(R.id.random_button).setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Selects only b's position; if b is not a child, indexOfChild gives -1 and every button is
     * deselected.
     */
    private void groupClick(View b,ViewGroup group) { //radio button handler
        int buttonpos = group.indexOfChild(b);
        for(int i = group.getChildCount() - 1; i >= 0; i--) {
            View c = group.getChildAt(i);
            if(i == buttonpos) {
                c.setSelected(true);
            }
            else {
               c.setSelected(false);
            }
        }
    }
    /**
     * Same selection by position as groupClick, but without storing to Config or notifying; an
     * index out of range deselects all.
     */
    public void setSelected(int index){
        for(int i = fillStyleButtons.getChildCount()-1; i>=0; i--){
            View v = fillStyleButtons.getChildAt(i);
            if(i == index) v.setSelected(true);
            else v.setSelected(false);
        }
    }

    /**
     * Kept for mixers opened later and passed on at once to a mixer that is already open.
     */
    public void setColorInterface(ColorMixer.ColorMixerInterface colorInterface){
        listener = colorInterface;
        if(colorMixer != null)colorMixer.setColorInterface(colorInterface);
    }
    /**
     * customIcon is null until onCreateView, so calling this earlier throws.
     */
    public void setCustomIconColor(int _color){

        customIcon.setColor(_color);

    }


    public void chooseImage(){
        ImagePicker.pickImage(this);
    }
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Handles only ImagePicker's request with RESULT_OK. It saves images/image<fillindex>.png,
        // the name InfiniteZoom_Android.getTexture loads.
        if(requestCode == ImagePicker.PICK_IMAGE && resultCode==Activity.RESULT_OK) {
            Bitmap bitmap = ImagePicker.getImageFromResult(getContext(), requestCode, resultCode, data);
            new ImageSaver(getContext())
                    .setFileName("image"+fillindex+".png")
                    .setDirectoryName("images")
                    .save(bitmap);
        }
        else super.onActivityResult(requestCode, resultCode, data);
    }
}
