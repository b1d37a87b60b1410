/*
 * A bean that only has setters. With Gson, which serializes fields by name, the JSON keys match
 * the field names, including template_id. data nests a single content entry, giving the shape
 * {"data":{"content":{"value":..,"color":..}}}.
 */
package com.zenratix.utils;

/**
 * 微信一次性订阅消息 message/template/subscribe 的请求体
 */
public class JsonBody {
    private String touser;
    private String template_id;
    private String url;
    /**
     * scene is a primitive, so it serializes as 0 when never set, while Gson leaves out any string
     * that was never set.
     */
    private int scene;
    private String title;
    private DataBean data;

    public void setTouser(String touser) {
        this.touser = touser;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ContentBean content;

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public static class ContentBean {
            private String value;
            private String color;

            public void setValue(String value) {
                this.value = value;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }
}
