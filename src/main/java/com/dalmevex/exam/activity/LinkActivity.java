package com.dalmevex.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Routes an incoming intent to the matching screen (web page, PPT/document viewer,
 * video course, news, broadcast or HTML content) based on its `type` and
 * `richType` extras, then starts the matching Activity
 */
public class LinkActivity extends Activity
{
    /**
     * Starts exactly one screen for a known type and richType pair, and nothing for any other
     * value.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }

        Intent notifIntent = getIntent();
        // Missing extras default to 0, so an intent carrying neither "type" nor "richType" takes
        // the web page branch.
        int linkType = notifIntent.getIntExtra("type", 0);
        int richType = notifIntent.getIntExtra("richType", 0);
        // "courseId" is the target id for every branch except news, which reads "newsId", and HTML
        // content, which uses no id.
        int targetId = notifIntent.getIntExtra("courseId", 0);

        // Type 0: rich content, dispatched by richType
            if (linkType == 0)
        {
            // Sub-type 0: Web page
            if (richType == 0)
            {
                Intent webIntent = new Intent(this, WebActivity.class);
                webIntent.putExtra("rtcId", targetId);
                // With web_type 3, WebActivity gets an rtcId. Type 5 below passes inline HTML
                // under web_context instead.
                webIntent.putExtra("web_type", 3);
                startActivity(webIntent);
            }

            // Sub-type 1: PowerPoint presentation
            else if (richType == 1)
            {
                Intent pptIntent = new Intent(this, PPtActivity.class);
                pptIntent.putExtra("rtcId", targetId);
                startActivity(pptIntent);
            }

            // Sub-type 2: document viewer
            else if (richType == 2)
            {
                // richType 2 and 3 both open WordShowActivity with the same rtcId extra.
                Intent wordIntent = new Intent(this, WordShowActivity.class);
                wordIntent.putExtra("rtcId", targetId);
                startActivity(wordIntent);
            }

            // Sub-type 3: document viewer
            else if (richType == 3)
            {
                Intent wordIntent = new Intent(this, WordShowActivity.class);
                wordIntent.putExtra("rtcId", targetId);
                startActivity(wordIntent);
            }
        }

        // Type 1: Video course
        // - starts VideoCourseDetailActivity with the video id for detail screen
        else if (linkType == 1)
        {
            Intent vcIntent = new Intent(this, VideoCourseDetailActivity.class);
            vcIntent.putExtra("video", targetId);
            startActivity(vcIntent);
        }

        // Type 2: News/Article
        // - starts NewsDetailActivity with the news id for detail screen
        else if (linkType == 2)
        {
            Intent newsIntent = new Intent(this, NewsDetailActivity.class);
            // Read under the key "newsId" and passed on under the key "newId".
            newsIntent.putExtra("newId", notifIntent.getIntExtra("newsId", 0));
            newsIntent.putExtra("type", 1);
            startActivity(newsIntent);
        }

        // Type 3: Broadcast
        // - starts BroadcastDetailActivity with the broadcast id
        else if (linkType == 3)
        {
            // Types 3 and 4 both open BroadcastDetailActivity with the id under "lcId".
            Intent bcIntent = new Intent(this, BroadcastDetailActivity.class);
            bcIntent.putExtra("lcId", targetId);
            startActivity(bcIntent);
        }

        // Type 4: Broadcast
        // - starts BroadcastDetailActivity with the broadcast id
        else if (linkType == 4)
        {
            Intent bcIntent = new Intent(this, BroadcastDetailActivity.class);
            bcIntent.putExtra("lcId", targetId);
            startActivity(bcIntent);
        }

        // Type 5: HTML content
        // - starts WebActivity with the content passed in the "content" extra
        else if (linkType == 5)
        {
            Intent webIntent = new Intent(this, WebActivity.class);
            webIntent.putExtra("web_type", 5);

            // getStringExtra returns null when "content" is absent, and that null is passed on as
            // web_context.
            String linkIntentHtmlContent = notifIntent.getStringExtra("content");
            webIntent.putExtra("web_context", linkIntentHtmlContent);
            startActivity(webIntent);
        }
    }
}
