/*
 * Immutable value holding an average rating, a total count and per-star counts, with equals,
 * hashCode and toString over all seven fields.
 */
package app.rating2;


public final class AveRatingStats {
    public final float averageRating;
    public final int fiveStarRatings;
    public final int fourStarRatings;
    public final int oneStarRatings;
    public final int ratingCount;
    public final int threeStarRatings;
    public final int twoStarRatings;

    public AveRatingStats(float averageRating, int fiveStarRatings, int fourStarRatings, int oneStarRatings, int ratingCount, int threeStarRatings, int twoStarRatings) {
        this.averageRating = averageRating;
        this.fiveStarRatings = fiveStarRatings;
        this.fourStarRatings = fourStarRatings;
        this.oneStarRatings = oneStarRatings;
        this.ratingCount = ratingCount;
        this.threeStarRatings = threeStarRatings;
        this.twoStarRatings = twoStarRatings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AveRatingStats)) {
            return false;
        }
        AveRatingStats aveRatingData = (AveRatingStats) obj;
        float otherAverageRating = aveRatingData.averageRating;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.averageRating, otherAverageRating) != 0) {
            return false;
        }
        if (this.fiveStarRatings != aveRatingData.fiveStarRatings) {
            return false;
        }
        if (this.fourStarRatings != aveRatingData.fourStarRatings) {
            return false;
        }
        if (this.oneStarRatings != aveRatingData.oneStarRatings) {
            return false;
        }
        if (this.ratingCount != aveRatingData.ratingCount) {
            return false;
        }
        if (this.threeStarRatings != aveRatingData.threeStarRatings) {
            return false;
        }
        return this.twoStarRatings == aveRatingData.twoStarRatings;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields in the same order as equals, and Float.hashCode agrees with
        // Float.compare, so equal objects hash alike.
        int result = Float.hashCode(this.averageRating);
        // Example: rating 0.0 with only fiveStarRatings 1 gives 1 × 31^5 = 28,629,151, since
        // Float.hashCode(0.0f) is 0 and five more multiplications by 31 follow.
        result = result * 31 + Integer.hashCode(this.fiveStarRatings);
        result = result * 31 + Integer.hashCode(this.fourStarRatings);
        result = result * 31 + Integer.hashCode(this.oneStarRatings);
        result = result * 31 + Integer.hashCode(this.ratingCount);
        result = result * 31 + Integer.hashCode(this.threeStarRatings);
        return result * 31 + Integer.hashCode(this.twoStarRatings);
    }

    @Override
    public final String toString() {
        // The text is labelled AveRatingModelData and uses snake_case keys such as
        // five_star_ratings, so it does not match the class or field names.
        StringBuilder s = new StringBuilder("AveRatingModelData(averageRating=").append(this.averageRating).append(", five_star_ratings=").append(this.fiveStarRatings).append(", four_star_ratings=").append(this.fourStarRatings).append(", one_star_ratings=").append(this.oneStarRatings).append(", ratingCount=").append(this.ratingCount).append(", three_star_ratings=").append(this.threeStarRatings).append(", two_star_ratings=");
        return s.append(this.twoStarRatings).append(')').toString();
    }
}
