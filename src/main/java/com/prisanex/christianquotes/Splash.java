/*
 * Splash screen that plays entry animations, requests this package's ad configuration in the
 * background, and leaves when the bottom animation ends. The request goes through a Retrofit
 * instance kept statically in AdsApiClient.retrofit, which is built only on first use;
 * SplashResponseCallback receives the response. At the end of the animation the screen reads
 * whatever Constant.adsModel holds at that moment. It then either asks for an app update or opens
 * MainActivity and finishes.
 */
package com.prisanex.christianquotes;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ads.AdsActivity;
import ads.SplashResponseCallback;

import api.AdsApiClient;
import api.ApiInterface;

import retrofit2.Retrofit;

import com.google.gson.Gson;

public class Splash extends AdsActivity {

    /**
     * Each animation is loaded once and shared. topAnimation drives all nine line views,
     * middleAnimation drives the logo, and bottomAnimation drives the slogan.
     */
    public Animation topAnimation, bottomAnimation, middleAnimation;
    public View firstLineView, firstTwoView, firstThreeView, firstFourView, firstFiveView, firstSixView,
            firstSevenView, firstEightView,firstNineView;
    public TextView sloganText;
    public ImageView logoImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen_activity);
        //animation

        topAnimation = AnimationUtils.loadAnimation(this, R.anim.top_animation);
        bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_animation);
        middleAnimation = AnimationUtils.loadAnimation(this, R.anim.middle_animation);

        //view
        firstLineView = findViewById(R.id.first_line);
        firstTwoView = findViewById(R.id.first_two);
        firstThreeView = findViewById(R.id.first_three);
        firstFourView = findViewById(R.id.first_four);
        firstFiveView = findViewById(R.id.first_five);
        firstSixView = findViewById(R.id.first_six);
        firstSevenView = findViewById(R.id.first_seven);
        firstEightView = findViewById(R.id.first_eight);
        firstNineView = findViewById(R.id.first_nine);

        //TextView

        sloganText = findViewById(R.id.txtSlogan);
        logoImage = findViewById(R.id.imgLogo);

        //animat
        firstLineView.setAnimation(topAnimation);
        firstTwoView.setAnimation(topAnimation);
        firstThreeView.setAnimation(topAnimation);
        firstFourView.setAnimation(topAnimation);
        firstFiveView.setAnimation(topAnimation);
        firstSixView.setAnimation(topAnimation);
        firstSevenView.setAnimation(topAnimation);
        firstEightView.setAnimation(topAnimation);
        firstNineView.setAnimation(topAnimation);

        logoImage.setAnimation(middleAnimation);
        sloganText.setAnimation(bottomAnimation);

        if (Constant.isNetworkAvailable(Splash.this)) {
            // Build the ads API client once
            if (AdsApiClient.retrofit == null) {
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.baseUrl(Constant.baseAdsUrl());
                Gson gson = new Gson();
                retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
                retrofitBuilder.addConverterFactory(converterFactory);
                AdsApiClient.retrofit = retrofitBuilder.build();
            }
            // The request is keyed by this app's package name and runs while the animations play.
            AdsApiClient.retrofit.create(ApiInterface.class).getAdsId(getPackageName())
                    .enqueue(new SplashResponseCallback(this));
        } else {
            // With no network, no ads request is sent. The animation listener below still runs, so
            // the screen still moves on when the animation ends.
            showDialog("No Network", "Please connect to internet");
        }
        // The navigation decision waits for the slogan's animation. The other animations do not
        // trigger it.
        bottomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {

                    int versionCode;
                    PackageInfo packageInfo = getPackageManager()
                            .getPackageInfo(getPackageName(), 0);
                    versionCode = packageInfo.versionCode;
                    // Without an ads configuration, or with ads disabled, no version check happens
                    // and MainActivity opens.
                    if (Constant.adsModel != null && Constant.adsModel.isStatus()) {
                        // An app_version of 0 is treated as "no required version". Otherwise an
                        // update is requested only when the configured code is strictly greater.
                        // For example, 12 against an installed 10 shows the dialog, while 10
                        // against 10 proceeds.
                        if(Constant.adsModel.getDataModel().getApp_version() != 0 &&Constant.adsModel.getDataModel().getApp_version() > versionCode){
                            showUpdateDialog();
                        }else {
                            Intent i = new Intent(Splash.this, MainActivity.class);
                            startActivity(i);
                            finish();
                        }
                    }else{
                        Intent i = new Intent(Splash.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    Intent i = new Intent(Splash.this, MainActivity.class);
                    startActivity(i);
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    /**
     * Non-cancelable dialog with two paths: Update opens this package's store listing through
     * ACTION_VIEW, and Cancel closes the splash without ever opening MainActivity.
     */
    public void showUpdateDialog() {
        final AlertDialog.Builder updateDialog = new AlertDialog.Builder(Splash.this);
        updateDialog.setTitle("Update App");
        updateDialog.setMessage("To enjoy new features of app. You need to update app please kindly update your app!");
        // Back presses and outside taps do not close the dialog, so the user has to pick a button.
        updateDialog.setCancelable(false);
        updateDialog.setPositiveButton("Update",
                (dialogInterface, i) -> {
                    String str = "https://play.google.com/store/apps/details?id=" +
                            getPackageName();
                    // This handler does not finish the splash.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
                }
        );
        updateDialog.setNegativeButton("Cancel", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            finish();
        });
        updateDialog.show();
    }
}
