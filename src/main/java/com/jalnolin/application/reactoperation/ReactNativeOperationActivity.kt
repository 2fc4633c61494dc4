package com.jalnolin.application.reactoperation

import android.os.Bundle
import com.facebook.react.ReactPackage
import com.jalnolin.common.widget.BaseReactUserActivity
import com.jalnolin.common.widget.react.ReactPackerComponent
import java.util.ArrayList

class ReactNativeOperationActivity : BaseReactUserActivity() {

    override fun getInitBundle(): Bundle = Bundle().apply {
        this.putLong("company", mCompany)
    }

    override fun getJSBundleFile(): String = intent.getStringExtra("js_bundle_file")

    override fun getJsModuleName(): String = intent.getStringExtra("js_module_name")

    // The host declares the extra packages as a property, so they are given as one.
    override val packages: List<ReactPackage>? get() = ArrayList<ReactPackage>().apply {
        add(ReactPackerComponent())
    }
}
