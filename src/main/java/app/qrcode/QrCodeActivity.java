package app.qrcode;

import app.popup.AppBaseActivity;

/** Base of the QR code result screens (QrCodeSaveEndActivity); CaptureTask kind 8 saves from it. */
public class QrCodeActivity extends AppBaseActivity {
}
