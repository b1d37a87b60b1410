/*
 * Holds today's weather text and its low and high temperatures, all as strings. Callers must parse
 * the temperatures before comparing them as numbers.
 */
package com.zenratix.bean;

public class TQJunBean {
    private TodayEntity today;

    public TodayEntity getToday() {
        return today;
    }

    public static class TodayEntity {
        private String weather;
        private String low_temp;
        private String high_temp;

        public String getWeather() {
            return weather;
        }

        public String getLow_temp() {
            return low_temp;
        }

        public String getHigh_temp() {
            return high_temp;
        }
    }
}
