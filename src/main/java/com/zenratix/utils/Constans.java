/*
 * Process-wide mutable statics shared by the network, cipher and statistics helpers. They hold the
 * service base URLs, the from-App header value, the single key used by every cipher, the logged-in
 * user and its real-name flag, the queued statistics list and a per-launch id. uuid is generated
 * once when the class loads, so it stays fixed for the life of the process.
 */
package com.zenratix.utils;

import com.zenratix.bean.EventParam;
import com.zenratix.bean.ResultBean;
import com.zenratix.bean.Socail_civil_Bean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 全局常量与运行时状态
 */
public class Constans {
    // 社保服务（NetWorkManager.getRequest / getSocailRequest）
    public static String SOCIAL = "https://api.app.example:444/";
    // 人社服务（NetWorkManager.getRequestLiu）
    public static String LIU = "https://api.app.example:444/";
    // 新闻与统计服务（RetrofitManager.getNewsRequest）
    public static String NewsURL = "https://news.app.example/";
    // 请求头 from-App
    public static String from_App = "kkwj";
    // 本项目的加密密钥：AES/AES1/RealName_AES 用全部16字节，DES 取前8字节；服务端用同一把
    public static String AES_key = "zrxKankando2023!";

    // 当前登录用户，null 表示未登录
    public static ResultBean user;
    // 0：已实名，1：未实名
    public static int Realname = 1;
    /**
     * Starts as null, and nothing in this class assigns it.
     */
    public static String TOKEN;
    // 人脸采集用的摄像头，1 前置，0 后置
    public static int front = 1;
    // 正在认证的人员信息
    public static Socail_civil_Bean recorduser;
    // 待上传的点击统计
    public static List<EventParam> list = new ArrayList<>();
    // 本次启动的标识，页面时长统计用
    public static String uuid = UUID.randomUUID().toString();
}
