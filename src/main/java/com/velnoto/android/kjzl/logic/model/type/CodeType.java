package com.velnoto.android.kjzl.logic.model.type;

/**
 * 返回结果
 */
public class CodeType {



    //请求成功
    public static final int Success = 200;
    //返回结果 400 错误
    public static final int Auth_Error = 400;
    //返回结果 402 错误
    public static final int Websocket_Connection_Closed = 402;
    //返回结果 404 错误
    public static final int Not_Found_Route = 404;
    //请求失败
    public static final int Request_Error = 411;
    //参数为空
    public static final int Param_Error = 413;
    //用户名或密码错误
    public static final int Account_Or_Password_Error = 201;
    //用户密码已重置
    public static final int User_password_reset = 1025;
    //连接资源错误
    public static final int Connect_Error = 412;
    //设备离线，呼叫失败
    public static final int The_Device_Is_Offline_Call_failed = 414;
    //对方正在通话中
    public static final int The_Other_Party_Is_Currently_On_A_Call = 415;
    //请检查callId
    public static final int Please_Check_The_Call_Event_Id = 416;
    //不能呼叫自己
    public static final int You_Can_It_Call_Yourself = 417;
    //用户不在线，请稍后呼叫
    public static final int User_Not_Online = 418;
    //无法识别的设备
    public static final int Unrecognized_Device = 419;
    //用户被禁用
    public static final int Account_is_disabled = 1022;
    //请检查参数
    public static final int Please_Check_The_Parameter = 425;
    //已在其他地方登录
    public static final int Logged_in_elsewhere = 426;

}
