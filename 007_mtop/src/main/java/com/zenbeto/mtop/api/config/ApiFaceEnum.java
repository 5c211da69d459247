/*
 * Lists the faces under which APIs are grouped, each with a readable description. The constant
 * names must match the section names in the API config for toEnum to find them.
 */
package com.zenbeto.mtop.api.config;

/**
 * @DESC 门面枚举，这里填的名称，同时也是resource目录下，mtop-api.yml的配置
 */
public enum ApiFaceEnum {

    /**
     * 通用门面
     */
    common("通用"),
    /**
     * 采购商门面
     */
    buyer("采购商"),
    /**
     * 商家C端门面
     */
    seller("商家"),
    /**
     * 后台管理人员门面
     */
    admin("后台管理员"),
    /**
     * 商家市场服务，调用外部接口
     */
    external("商家市场服务，调用外部接口"),
    /**
     * 3rd对外接入
     */
    m3rd("对外提供的访问入口"),
    /**
     * 推广员门面
     */
    promoter("推广员");

    private String desc;

    ApiFaceEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Matches by exact, case-sensitive constant name, and returns null for an unknown or null
     * name.
     */
    public static ApiFaceEnum toEnum(String apiFace) {
        for (ApiFaceEnum apiFaceEnum : ApiFaceEnum.values()) {
            if (apiFaceEnum.name().equals(apiFace)) {
                return apiFaceEnum;
            }
        }
        return null;
    }

}
