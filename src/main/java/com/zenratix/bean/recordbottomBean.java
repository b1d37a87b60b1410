/*
 * Response with an int code and a list of menu entries, each holding a menu name, an image, an int
 * resource type and a resource info string. The nested type is named ResultEntity, so it does not
 * clash with com.zenratix.bean.ResultBean in the same package.
 */
package com.zenratix.bean;

import java.util.List;

public class recordbottomBean {
    private int code;
    private List<ResultEntity> result;

    public int getCode() {
        return code;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String menuName;
        private String image;
        private int resourceType;
        private String resourceInfo;

        public String getMenuName() {
            return menuName;
        }

        public String getImage() {
            return image;
        }

        public int getResourceType() {
            return resourceType;
        }

        public String getResourceInfo() {
            return resourceInfo;
        }
    }
}
