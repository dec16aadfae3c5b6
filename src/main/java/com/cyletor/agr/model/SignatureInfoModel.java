package com.cyletor.agr.model;

// 设置控制策略状态的返回, 只用到外层的 success
public class SignatureInfoModel {
}
