/*
 * Mutable pair of a score and an image string; the score is a boxed Double and may be null.
 */
package com.zenratix.bean;

public class ScroeBean {
    private Double score;
    private String image;

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
