/*
 * Keeps a sliding window of weighted float samples whose total weight never exceeds maxWeight, and
 * answers weighted percentile queries over it. The list is re-sorted lazily: by arrival index when
 * adding, so the oldest sample sits at the front for trimming, and by value when querying. Up to
 * five removed Sample objects are kept for reuse.
 */
package app.buffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class WeightedPercentile {

    private static final Comparator<Sample> indexComparator = (s1, s2) -> compareByIndex(s1, s2);
    private static final Comparator<Sample> valueComparator = (s1, s2) -> compareByValue(s1, s2);
    private final int maxWeight;
    private final Sample[] samplePool;
    private final ArrayList<Sample> samples;
    // -1: unsorted, 1: sorted by index, 0: sorted by value
    private int sortState;
    private int nextIndex;
    private int totalWeight;
    private int poolSize;

    public WeightedPercentile(int maxWeight) {
        this.maxWeight = maxWeight;
        this.samplePool = new Sample[5];
        this.samples = new ArrayList<>();
        this.sortState = -1;
    }

    private void sortByIndex() {
        if (sortState != 1) {
            Collections.sort(samples, indexComparator);
            sortState = 1;
        }
    }

    private void sortByValue() {
        if (sortState != 0) {
            Collections.sort(samples, valueComparator);
            sortState = 0;
        }
    }


    private static int compareByIndex(Sample sample1, Sample sample2) {
        return sample1.index - sample2.index;
    }

    private static int compareByValue(Sample sample1, Sample sample2) {
        return Float.compare(sample1.value, sample2.value);
    }


    public void addSample(int weight, float value) {
        sortByIndex();
        Sample newSample = poolSize > 0 ? samplePool[--poolSize] : new Sample();
        newSample.index = nextIndex++;
        newSample.weight = weight;
        newSample.value = value;
        samples.add(newSample);
        totalWeight += weight;

        // Trims from the oldest sample until the total fits. A sample no heavier than the excess
        // is dropped whole; otherwise only the excess is shaved off it. E.g. maxWeight 10 with
        // weights 4 and 4: adding weight 5 gives 13 and an excess of 3, so the first sample drops
        // to weight 1 and the total becomes 10.
        while (totalWeight > maxWeight) {
            int excessWeight = totalWeight - maxWeight;
            Sample firstSample = samples.get(0);
            if (firstSample.weight <= excessWeight) {
                totalWeight -= firstSample.weight;
                samples.remove(0);
                if (poolSize < 5) {
                    samplePool[poolSize++] = firstSample;
                }
            } else {
                firstSample.weight -= excessWeight;
                totalWeight -= excessWeight;
            }
        }
    }

    public float getPercentile(float percentile) {
        sortByValue();
        // Walks the samples in value order until the running weight reaches percentile times the
        // total. E.g. values 1, 2, 3 with weights 2, 3, 5 and percentile 0.5 give a target of 5;
        // the running weights are 2 then 5, so 2 is returned.
        float desiredWeight = percentile * totalWeight;
        int accumulatedWeight = 0;
        for (int i = 0; i < samples.size(); i++) {
            Sample currentSample = samples.get(i);
            accumulatedWeight += currentSample.weight;
            if (accumulatedWeight >= desiredWeight) {
                return currentSample.value;
            }
        }

        // Reached only when the target is never met, e.g. with a percentile above 1; an empty
        // window gives NaN.
        return samples.isEmpty() ? Float.NaN : samples.get(samples.size() - 1).value;
    }

    public void reset() {
        samples.clear();
        sortState = -1;
        nextIndex = 0;
        totalWeight = 0;
    }

    private static class Sample {
        public int index;
        public int weight;
        public float value;
    }
}
