/*
 * Serializable holder for summary statistics of a sampled series: average, minimum and maximum as
 * Float, plus a BigDecimal sum and average. Fields start at zero and change only through the
 * setters or direct public access. toString joins decrypted labels with the average, maximum,
 * BigDecimal average and sum, and leaves out the minimum.
 */
package app.monitor;

import java.io.Serializable;
import java.math.BigDecimal;

import app.core.StringCrypto;

public class Metrics implements Serializable {

    public Float averageValue = 0f;
    public Float minValue = 0f;
    public Float maxValue = 0f;

    /**
     * new BigDecimal(0) has scale 0, so an unset value prints as 0.
     */
    public BigDecimal sumBig = new BigDecimal(0);
    public BigDecimal averageBig = new BigDecimal(0);

    public Float getAverageValue() {
        return averageValue;
    }

    public BigDecimal getAverageBig() {
        return averageBig;
    }

    public Float getMinValue() {
        return minValue;
    }

    public Float getMaxValue() {
        return maxValue;
    }

    public BigDecimal getSumBig() {
        return sumBig;
    }

    public void setAverageValue(Float averageValue) {
        this.averageValue = averageValue;
    }

    public void setAverageBig(BigDecimal averageBig) {
        this.averageBig = averageBig;
    }

    public void setMinValue(Float minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(Float maxValue) {
        this.maxValue = maxValue;
    }

    public void setSumBig(BigDecimal sumBig) {
        this.sumBig = sumBig;
    }

    @Override
    public String toString() {
        return StringCrypto.decrypt("") + averageValue +
                StringCrypto.decrypt("") + maxValue +
                StringCrypto.decrypt("") + averageBig +
                StringCrypto.decrypt("") + sumBig +
                '}';
    }
}
