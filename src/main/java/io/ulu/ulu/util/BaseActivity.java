/*
 * Empty AppCompatActivity subclass that other activities can extend.
 */
package io.ulu.ulu.util;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {}
