/*
 * Read-only menu response: a state int and a list of entries, each with a name, an icon string, a
 * resource type and resource info.
 */
package com.zenratix.bean;

import java.util.List;

public class HomeQhbBean {
    private int state;
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String menuName;
        private String menuIcon;
        // 1 按名称走 AppRouter，2 链接，3 小程序
        private int resourceType;
        /**
         * An unset resourceType reads as 0, which matches none of the three kinds listed above.
         */
        private String resourceInfo;

        public String getMenuName() {
            return menuName;
        }

        public String getMenuIcon() {
            return menuIcon;
        }

        public int getResourceType() {
            return resourceType;
        }

        public String getResourceInfo() {
            return resourceInfo;
        }
    }
}
