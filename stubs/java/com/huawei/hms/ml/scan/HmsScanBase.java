// Stand-in for Huawei HMS Scan Kit (com.huawei.hms:scan), not served by Maven Central.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}
