/*
 * Abstract AppCompatActivity base whose onCreate only forwards to the superclass.
 */
package com.gw.listen.free.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseMediaActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
