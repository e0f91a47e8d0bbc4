/*
 * Turns the model identifier reported by Build.MODEL into a marketing name using a fixed switch
 * table. A single static method does all the work, reads no state besides Build.MODEL, and needs
 * no setup before it is called.
 */
package app.common;

import android.os.Build;

public class DeviceNames {
    // 根据设备型号返回市场名称，未知型号直接返回型号本身
    public static String getDeviceMarketName() {
        // Seeding marketName with Build.MODEL is what lets the default branch do nothing at all.
        String marketName = Build.MODEL;
        // Matching is exact and case-sensitive, so a model reported as "pgz110" or with trailing
        // spaces falls through to default.
        switch (Build.MODEL) {
            case "21091116AC":
                marketName = "红米Note11";
                break;
            case "PGZ110":
                marketName = "一加 Ace Pro";
                break;
            case "M2007J17C":
                marketName = "Redmi Note 9 Pro";
                break;
            // Stacked labels share one name, so both 24129PN74G and 24129PN74I return "Xiaomi 15";
            // a further variant goes in as another label here, not a separate case.
            case "24129PN74G":
            case "24129PN74I":
                marketName = "Xiaomi 15";
                break;
            case "BRA-AL00":
                marketName = "Huawei Mate 60";
                break;
            case "ALN-AL00":
            case "ALN-AL80":
                marketName = "Huawei Mate 60 Pro 5G";
                break;
            case "ALN-AL10":
                marketName = "Huawei Mate 60 Pro Plus 5G";
                break;
            case "23116PN5BC":
                marketName = "Mi 14 Pro";
                break;
            case "TAS-AN00":
                marketName = "Huawei Mate 30";
                break;
            case "22127RK46C":
                marketName = "红米K60E";
                break;
            case "25053RT47C":
                marketName = "REDMI Turbo 4 Pro";
                break;
            case "V1813BT":
                marketName = "vivo Z3";
                break;
            case "CRT-AN00":
                marketName = "荣耀X50i";
                break;
            case "SM-C5560":
                marketName = "三星Galaxy C55 5G";
                break;
            case "23127PN0CC":
                marketName = "Mi 14";
                break;
            case "V2339A":
                marketName = "iQOO Neo 9 Pro";
                break;
            case "24117RK2CC":
                marketName = "红米K80 Pro";
                break;
            case "V2339FA":
                marketName = "iQOO Neo9S Pro";
                break;
            default:
                break;
        }
        return marketName;
    }
}
