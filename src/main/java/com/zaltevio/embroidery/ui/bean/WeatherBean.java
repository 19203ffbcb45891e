/*
 * Plain data holder for one weather reading, filled and read only through its setters and getters,
 * with no checks or conversion.
 */
package com.zaltevio.embroidery.ui.bean;

public class WeatherBean {

    /**
     * 天气图片
     */
    private String weatherImage;

    /**
     * Stays 0, and the string fields stay null, until their setters run.
     */
    private int weatherTime;


    private String windPower;

    private String airQuality;

    public String getWeatherImage() {
        return weatherImage;
    }

    public void setWeatherImage(String weatherImage) {
        this.weatherImage = weatherImage;
    }

    public int getWeatherTime() {
        return weatherTime;
    }

    public void setWeatherTime(int weatherTime) {
        this.weatherTime = weatherTime;
    }

    public String getWindPower() {
        return windPower;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }

    public String getAirQuality() {
        return airQuality;
    }

    public void setAirQuality(String airQuality) {
        this.airQuality = airQuality;
    }
}
