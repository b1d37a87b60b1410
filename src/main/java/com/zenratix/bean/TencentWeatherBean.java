/*
 * Nested response: an int status, then data, then an observation holding a degree and a short
 * weather text, both as strings. getData() and getObserve() return null unless filled, so reading
 * the degree needs a null check at each level.
 */
package com.zenratix.bean;

public class TencentWeatherBean {
    private int status;
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private ObserveDTO observe;

        public ObserveDTO getObserve() {
            return observe;
        }

        public static class ObserveDTO {
            private String degree;
            private String weather_short;

            public String getDegree() {
                return degree;
            }

            public String getWeather_short() {
                return weather_short;
            }
        }
    }
}
