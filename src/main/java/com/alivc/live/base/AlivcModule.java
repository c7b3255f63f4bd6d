/*
 * Names each SDK module with a string and a negative code from -2001 to -2005, assigned one per
 * constant in declaration order.
 */
package com.alivc.live.base;

/**
 * 业务SDK名称
 */
public enum AlivcModule {
    ModulePlayer("player",-2001),ModulePusher("pusher",-2002),ModuleRTC("",-2003),ModuleIM("",-2004),ModuleRoom("room",-2005);
    public String mModuleName;
    public int mModuleCode;
    private AlivcModule(String moduleName,int moduleCode){
        mModuleName=moduleName;
        mModuleCode=moduleCode;
    }
    public String getModule(){
        return this.mModuleName;
    }
    public int getModuleCode(){
        return this.mModuleCode;
    }
}
