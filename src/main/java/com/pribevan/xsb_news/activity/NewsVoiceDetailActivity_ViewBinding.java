/*
 * ButterKnife-style view binding for the voice news detail screen, built on the binding for the
 * base news detail screen. The two-argument constructor calls the base binding first. It then
 * looks up each required view under the given root and stores it in the activity's fields. It also
 * sends the play, read-news, back and share views to the activity's single onClick method through
 * debouncing listeners. unbind reverses this: it nulls the activity fields, detaches and drops the
 * four clickable views, and finally lets the base class release its own bindings.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.video.VideoTimeBar;
import com.pribevan.xsb_news.R;

public class NewsVoiceDetailActivity_ViewBinding extends NewsDetailActivity_ViewBinding
{

    /**
     * Holds the bound activity; null means unbind has already run, which is how a second unbind is
     * detected.
     */
    private NewsVoiceDetailActivity activity;
    /**
     * Clickable views are kept so unbind can remove their listeners; views that only display data
     * are not stored here.
     */
    private View view2 , view3 , view4 , view5;

    @UiThread
    public NewsVoiceDetailActivity_ViewBinding(NewsVoiceDetailActivity target)
    {
        // Activity convenience form: binds against the window's decor view, so every id is
        // searched in the whole window.
        this( target , target.getWindow().getDecorView() );
    }

    @Override
    public void unbind()
    {
        NewsVoiceDetailActivity target = this.activity;
        // A second unbind fails fast instead of silently nulling fields twice.
        if ( target == null ) {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.activity = null;

        target.img_pic = null;
        target.img_bgBlur = null;
        target.rtv_title = null;
        target.rtv_publishTime = null;
        target.vr_bottom_time_bar = null;
        target.rtv_playTime = null;
        target.rtv_totalTime = null;
        target.img_playBtn = null;
        target.pb_progress = null;

        // Removing the listener drops the anonymous listener that references the activity, so the
        // view no longer holds the activity after unbind.
        this.view2.setOnClickListener( null );
        this.view2 = null;
        this.view3.setOnClickListener( null );
        this.view3 = null;
        this.view4.setOnClickListener( null );
        this.view4 = null;
        this.view5.setOnClickListener( null );
        this.view5 = null;

        // Base bindings are released last, after this subclass's fields, which mirrors the
        // constructor where the base binding runs first.
        super.unbind();
    }

    @UiThread
    public NewsVoiceDetailActivity_ViewBinding(final NewsVoiceDetailActivity activity , View source)
    {
        // The base binding must run first so the inherited detail-screen fields exist before the
        // voice-specific ones are bound.
        super( activity , source );
        this.activity = activity;

        activity.img_pic = Utils.findRequiredViewAsType( source , R.id.img_pic , "field 'img_pic'" , ImageView.class );
        activity.img_bgBlur = Utils.findRequiredViewAsType( source , R.id.img_bgBlur , "field 'img_bgBlur'" , ImageView.class );
        activity.rtv_title = Utils.findRequiredViewAsType( source , R.id.rtv_title , "field 'rtv_title'" , TextView.class );
        activity.rtv_publishTime = Utils.findRequiredViewAsType( source , R.id.rtv_publishTime , "field 'rtv_publishTime'" , TextView.class );
        activity.vr_bottom_time_bar = Utils.findRequiredViewAsType( source , R.id.vr_bottom_time_bar , "field 'vr_bottom_time_bar'" , VideoTimeBar.class );
        activity.rtv_playTime = Utils.findRequiredViewAsType( source , R.id.rtv_playTime , "field 'rtv_playTime'" , TextView.class );
        activity.rtv_totalTime = Utils.findRequiredViewAsType( source , R.id.rtv_totalTime , "field 'rtv_totalTime'" , TextView.class );

        // The play button is both a field and a click target, so it is fetched as a plain View for
        // the listener and then cast for the field.
        view2 = Utils.findRequiredView( source , R.id.img_playBtn , "field 'img_playBtn' and method 'onClick'" );
        activity.img_playBtn = Utils.castView( view2 , R.id.img_playBtn , "field 'img_playBtn'" , ImageView.class );
        // The debouncing listener drops rapid repeat taps, so one burst of clicks reaches onClick
        // once.
        view2.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClick( v );
            }
        } );

        activity.pb_progress = Utils.findRequiredViewAsType( source , R.id.pb_progress , "field 'pb_progress'" , ProgressBar.class );

        // The read-news, back and share views are only click targets, so they are not assigned to
        // activity fields; onClick tells them apart by the view passed in.
        view3 = Utils.findRequiredView( source , R.id.rtv_readNews , "method 'onClick'" );
        view3.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClick( v );
            }
        } );

        view4 = Utils.findRequiredView( source , R.id.img_back , "method 'onClick'" );
        view4.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClick( v );
            }
        } );

        view5 = Utils.findRequiredView( source , R.id.img_share , "method 'onClick'" );
        view5.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClick( v );
            }
        } );
    }

}
