package com.jalnolin.application;

import android.support.v7.app.AppCompatActivity;

/**
 * The last tile of the operation grid ("more"): the grid names it for its title and icon and answers a tap on it
 * with a notice that no function is assigned, so nothing starts it.
 */
public class MoreActivity extends AppCompatActivity {
}
