/*
 * Maps an integer vehicle id to a new VehicleProfile, and holds helper methods and static tables
 * shared across the package. The profiles call rotateCharacters to turn stored label text into
 * display text. toHexPadded formats numbers as fixed-width lowercase hex. The arrays are parallel
 * tables, and entries at the same indices belong together.
 */
package com.weltatia.rnadvancedlite;

public class ProfileTables {

    /**
     * Returns a new instance on every call, and ids 1 to 19 each map to one class. Any other id
     * falls through to the null at the end without throwing, including 0, negatives and 20 or
     * higher, so callers must check for null.
     */
    public static final VehicleProfile createProfile(int vehicle) {

        switch (vehicle) {
            case 2:
                return new Megane3Dci15Profile();
            case 1:
                return new Megane3Profile16();
            case 4:
                return new Scenic3Dci15Profile();
            case 3:
                return new Scenic3Profile16();
            case 8:
                return new RenaultFluence15DciProfile();
            case 7:
                return new RenaultFluence16Profile();
            case 6:
                return new DusterDciProfile();
            case 5:
                return new RenaultDuster16Profile();

            case 16:
                return new RenaultSandero15DciProfile();

            case 15:
                return new RenaultSandero16Profile();

            case 19:
                return new RenaultSymbol16Profile();

            case 10:
                return new Clio15DciProfile();
            case 9:
                return new Clio16Profile();
            case 12:
                return new Captur15DciProfile();

            case 11:
                return new Captur12Profile();

            case 14:
                return new Laguna15DciProfile();
            case 13:
                return new LagunaIII2Profile();


            case 18:
                return new Logan15DciProfile();
            case 17:
                return new Logan14Profile();

        }

        return null;
    }

    /**
     * Left-pads the base-16 form of value with zeros to at least size characters. For example,
     * value 10 with size 4 gives "a", length 1, so three zeros are prefixed to make "000a". A
     * result already that long is returned as is, so 4096 with size 2 stays "1000".
     */
    public static final String toHexPadded(int value, int size) {

        String result = Integer.toString(value, 16);

        int currentSize = result.length();

        // The loop bound uses the length taken before padding, so exactly size minus that length
        // zeros are prepended.
        if (currentSize < size) {
            for (int r = 0; r < size - currentSize; r++) {
                result = "0" + result;
            }
        }
        return result;
    }

    // ROT13 for letters, ROT5 for digits; everything else is copied unchanged
    public static final String rotateCharacters(String value) {

        // Each char is mapped on its own, so output length equals input length. Running the method
        // twice restores the input, e.g. "Ab7" becomes "No2" and back. A null value throws
        // NullPointerException at value.length().
        StringBuffer stringBuffer = new StringBuffer();

        for (int r = 0; r < value.length(); r++) {

            int one = value.charAt(r);

            if (one >= 'a' && one <= 'm') {
                one = one + 13;
            } else if (one >= 'n' && one <= 'z') {
                one = one - 13;
            } else if (one >= 'A' && one <= 'M') {
                one = one + 13;
            } else if (one >= 'A' && one <= 'Z') {
                one = one - 13;
            } else if (one >= '0' && one <= '4') {
                one = one + 5;
            } else if (one >= '5' && one <= '9') {
                one = one - 5;
            }

            stringBuffer.append((char) one);
        }

        return stringBuffer.toString();
    }

    /**
     * Four rows of one hex string each. The third is three digits long, like the CAN 11 bit row of
     * pidRequestCodes, and the others have six.
     */
    public static final String[][] ecuAddresses = {
        {"686AF1"},
        {"C233F1"},
        {"7DF"},
        {"DB33F1"}
    };

    /**
     * Indexed as [protocol group][ECU 0 to 7], with eight entries in every group. CAN 11 bit
     * values have three digits and the rest have six, so readers must not assume one length.
     */
    public static final String[][] pidRequestCodes = {
        //ISO 9141
        {
            //ECU #0
            "6C10F1",
            //ECU #1
            "6C19F1",
            //ECU #2
            "6C63F1",
            //ECU #3
            "6C48F1",
            //ECU #4
            "6CA1F1",
            //ECU #5
            "6C47F1",
            //ECU #6
            "6C58F1",
            //ECU #7
            "6C72F1"
        },
        //ISO 14230
        {
            //ECU #0
            "8210F1", "8219F1", "8263F1", "8248F1", "82A1F1", "8247F1", "8258F1", "8272F1"
        },
        //CAN 11 bit
        {
            //ECU #0
            "7E0", "7E1", "743", "745", "74C", "74D", "71D", "71C"
        },
        //CAN 29 bit
        {
            //ECU #0
            "DA10F1", "DA19F1", "DA63F1", "DA48F1", "DAA1F1", "DA47F1", "DA58F1", "DA72F1"
        }
    };

    /**
     * Same 4 by 8 shape as pidRequestCodes. The bracketed text repeats a byte of the request code
     * at the same indices, e.g. "6C10F1" with "ISO-9141(10)" and "7E0" with "CAN-11(E0)".
     */
    public static final String[][] protocolNames = {
        //ISO 9141
        {
            //ECU #0
            "ISO-9141(10)",
            //ECU #1
            "ISO-9141(19)",
            //ECU #2
            "ISO-9141(63)",
            //ECU #3
            "ISO-9141(48)",
            //ECU #4
            "ISO-9141(A1)",
            //ECU #5
            "ISO-9141(47)",
            //ECU #6
            "ISO-9141(58)",
            //ECU #7
            "ISO-9141(72)"
        },
        //ISO 14230
        {
            //ECU #0
            "ISO-14230(10/82)",
            //ECU #1
            "ISO-14230(19/82)",
            //ECU #2
            "ISO-14230(63/82)",
            //ECU #3
            "ISO-14230(48/82)",
            //ECU #4
            "ISO-14230(A1/82)",
            //ECU #5
            "ISO-14230(47/82)",
            //ECU #6
            "ISO-14230(58/82)",
            //ECU #7
            "ISO-14230(72/82)"
        },
        //CAN 11 bit
        {
            //ECU #0
            "CAN-11(E0)",
            //ECU #1
            "CAN-11(E1)",
            //ECU #2
            "CAN-11(43)",
            //ECU #3
            "CAN-11(45)",
            //ECU #4
            "CAN-11(4C)",
            //ECU #5
            "CAN-11(4D)",
            //ECU #6
            "CAN-11(1D)",
            //ECU #7
            "CAN-11(1C)"
        },
        //CAN 29 bit
        {
            //ECU #0
            "CAN-29(10)",
            //ECU #1
            "CAN-29(19)",
            //ECU #2
            "CAN-29(63)",
            //ECU #3
            "CAN-29(48)",
            //ECU #4
            "CAN-29(A1)",
            //ECU #5
            "CAN-29(47)",
            //ECU #6
            "CAN-29(58)",
            //ECU #7
            "CAN-29(72)"
        }
    };

    /**
     * Ten values: 0, then 8192 to 10240 in steps of 256.
     */
    public static final int[] addressOffsets = {0,
        8192,
        8448,
        8704,
        8960,
        9216,
        9472,
        9728,
        9984,
        10240
    };

    /**
     * Each entry is the addressOffsets value at the same index plus 255, e.g. 8192 + 255 = 8447
     * and 0 + 255 = 0xff. Index i therefore spans 256 values from that offset.
     */
    public static final int[] addressMasks = {0xff,
        8447,
        8703,
        8959,
        9215,
        9471,
        9727,
        9983,
        10239,
        10495
    };

    /**
     * Four identical rows of ten, the same width as addressOffsets. Each entry is "7F" followed by
     * the serviceIds entry at the same position.
     */
    public static final String[][] responseCodes = {
        //Common
        {
            "7F21", "7F22", "7F22", "7F22", "7F22", "7F22", "7F22", "7F22", "7F22", "7F22"
        },
        //Common
        {
            "7F21", "7F22", "7F22", "7F22", "7F22", "7F22", "7F22", "7F22", "7F22", "7F22"
        },
        //Common
        {
            "7F21", "7F22", "7F22", "7F22", "7F22", "7F22", "7F22", "7F22", "7F22", "7F22"
        },
        //Common
        {
            "7F21", "7F22", "7F22", "7F22", "7F22", "7F22", "7F22", "7F22", "7F22", "7F22"
        }
    };

    /**
     * "21" sits only in column 0, whose addressOffsets value is 0. "22" fills the columns whose
     * offsets start at 8192.
     */
    public static final String[][] serviceIds = {
        //Common
        {
            "21", "22", "22", "22", "22", "22", "22", "22", "22", "22"
        },
        //Common
        {
            "21", "22", "22", "22", "22", "22", "22", "22", "22", "22"
        },
        //Common
        {
            "21", "22", "22", "22", "22", "22", "22", "22", "22", "22"
        },
        //Common
        {
            "21", "22", "22", "22", "22", "22", "22", "22", "22", "22"
        }
    };
}
