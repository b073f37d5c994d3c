/*
 * Shows the screen that follows a QR code save. The edit box is filled with a file name from the
 * launching intent, and the save path from that intent is kept in savePath. Clicks on the two text
 * views go to listeners built from this activity and a number.
 */
package com.ralrobex.smalltoolslibrary.ewm.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.click.DispatchingClickListener
import app.click.ToolActionClickListener
import app.qrcode.QrCodeActivity
import com.nicai.caixunhelper.R

class QrCodeSaveEndActivity : QrCodeActivity() {

    var editText: EditText? = null
    var savedLocalText: TextView? = null
    var finishText: TextView? = null
    var showImage: ImageView? = null

    var savePath = ""

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrcode_save_end)
        editText = findViewById(R.id.edit)
        savedLocalText = findViewById(R.id.savedLocalTv)
        finishText = findViewById(R.id.finishTv)
        showImage = findViewById(R.id.showIv)
        // The cast makes onCreate throw if the intent has no fileNameTemp extra.
        val fileNameTemp = intent.getStringExtra("fileNameTemp") as String
        editText?.setText(fileNameTemp)

        // The same holds here: without a savePath extra, the cast throws.
        savePath = intent.getStringExtra("savePath") as String

        savedLocalText?.setOnClickListener(DispatchingClickListener(this, 22))
        finishText?.setOnClickListener(ToolActionClickListener(this, 25))

    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
