package pocket.act2;

    /**
     * Automatically generated file. DO NOT MODIFY
     */
    public final class BuildConfig {
        public static final boolean DEBUG = false;
        public static final String APPLICATION_ID = "pocket.act2";
        public static final String BUILD_TYPE = "release";
        public static final String VERSION_NAME = "21.09 +1";
        public static final int VERSION_CODE = 210901;

        public static String i(String str) {
            return str;
        }

        public static String xorDecode(String str) {
            // 末尾の文字から v[1], v[0] の順に交互に XOR する
            int[] v = { 21, 122 };
            int keyLen = v.length;
            int srcLen = str.length();
            char[] charArray = new char[srcLen];
            for (int i = srcLen - 1, k = keyLen - 1; i >= 0; i--) {
                charArray[i] = (char) (str.charAt(i) ^ v[k]);
                if (--k < 0) {
                    k = keyLen - 1;
                }
            } return new String(charArray);
        }
    }
