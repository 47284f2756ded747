package com.dranotia.android;

public final class R {
    private R() {}  // prevent instantiation

    public static final class raw {
        private raw() {}
        public static int canary_aws_us = 0x7f130000;
        public static int production_aws = 0x7f130005;
        public static int production_aws_01 = 0x7f130006;
        public static int production_aws_02 = 0x7f130007;
        public static int production_aws_au = 0x7f130008;
        public static int production_aws_east = 0x7f130009;
        public static int production_aws_eu = 0x7f13000a;
        public static int production_aws_gov = 0x7f13000b;
        public static int production_aws_uae = 0x7f13000c;
        public static int production_gcp = 0x7f13000d;
        public static int production_gcp_canada = 0x7f13000e;
        public static int production_gcp_central = 0x7f13000f;
        public static int production_gcp_india = 0x7f130010;
        public static int production_gcp_japan = 0x7f130011;
        public static int production_gcp_saudi_arabia = 0x7f130012;
        public static int production_gcp_uk = 0x7f130013;
        public static int staging_aws = 0x7f130015;
        public static int staging_aws_01 = 0x7f130016;
        public static int staging_aws_gov = 0x7f130017;
        public static int staging_aws_true_north = 0x7f130018;
        public static int staging_gcp = 0x7f130019;
    }

    public static final class string {
        private string() {}
        public static int mist_sdk_version = 0x7f1403fd;
    }
}
