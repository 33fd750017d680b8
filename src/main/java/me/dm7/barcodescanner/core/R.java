package me.dm7.barcodescanner.core;

/**
 * Resource references used by the barcode scanner views.
 */
public final class R {

    /** Color resources. */
    public static final class color {
        public static final int viewfinder_border = 0x7f0600df;
        public static final int viewfinder_laser = 0x7f0600e0;
        public static final int viewfinder_mask = 0x7f0600e1;
    }

    /** Dimension resources. */
    public static final class dimen {
        public static final int viewfinder_border_length = 0x7f0a000c;
        public static final int viewfinder_border_width = 0x7f0a000d;
    }

    /** Styleable attributes of BarcodeScannerView and their indices. */
    public static final class styleable {
        /**
         * Indices run from 0 to 11 without gaps, one for each entry of the BarcodeScannerView
         * array, so any added attribute needs both.
         */
        public static final int BarcodeScannerView_bsvBorderAlpha = 0;
        public static final int BarcodeScannerView_bsvBorderColor = 1;
        public static final int BarcodeScannerView_bsvBorderLength = 2;
        public static final int BarcodeScannerView_bsvBorderWidth = 3;
        public static final int BarcodeScannerView_bsvCornerRadius = 4;
        public static final int BarcodeScannerView_bsvFinderOffset = 5;
        public static final int BarcodeScannerView_bsvLaserColor = 6;
        public static final int BarcodeScannerView_bsvLaserEnabled = 7;
        public static final int BarcodeScannerView_bsvMaskColor = 8;
        public static final int BarcodeScannerView_bsvRoundedCorner = 9;
        public static final int BarcodeScannerView_bsvShouldScaleToFill = 10;
        public static final int BarcodeScannerView_bsvSquaredFinder = 11;
        /**
         * The position of each ID here is what the index constants above name: element N is read
         * back at index N of a TypedArray obtained with this array, so reordering either side
         * reads the wrong attribute.
         */
        public static final int[] BarcodeScannerView = new int[] {
                0x7f04004f,
                0x7f040050,
                0x7f040051,
                0x7f040052,
                0x7f040053,
                0x7f040054,
                0x7f040055,
                0x7f040056,
                0x7f040057,
                0x7f040058,
                0x7f040059,
                0x7f04005a
        };
    }
}
