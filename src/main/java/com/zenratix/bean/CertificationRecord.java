package com.zenratix.bean;

public class CertificationRecord {
}
