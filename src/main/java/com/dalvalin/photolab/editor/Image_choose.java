/*
 * Shows the image_choose layout. When its edit_photo view is clicked, it starts MainActivity on
 * top of this screen, which is not finished and so stays below it.
 */
package com.dalvalin.photolab.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The home screen and launcher. Its one button opens the editor.
 */
public class Image_choose extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_choose);
        findViewById(R.id.edit_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Image_choose.this, MainActivity.class));
            }
        });
    }
}
