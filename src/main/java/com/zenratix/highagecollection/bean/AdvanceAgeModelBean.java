package com.zenratix.highagecollection.bean;

public class AdvanceAgeModelBean {
}
