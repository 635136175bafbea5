/*
 * Evaluates the normal probability density: gaussianDensity, normalDensity and gaussianPdf each
 * compute exp(-z²/2) / (√(2π)·sd), where z = (x - mean) / sd. getText returns a label's text.
 */
package unnamed;

public class Distributions {

	/**
	 * At x = mean the result is about 0.3989 / sd, and an sd of 0 yields NaN.
	 */
	public static double gaussianDensity(double pdf, double mean, double sd) {
		double std = (pdf - mean) / sd;
		return Math.exp(-std*std / 2.0) / Math.sqrt(2.0*Math.PI) / sd;
	}

	Distributions() throws Throwable {
		throw new Error();
	}

	public static String getText(Label label) {
		return label.text;
	}

	public static double normalDensity(double x, double mean, double sd) {
		double z = (x - mean) / sd;
		return Math.exp(-z * z / 2.0D) / Math.sqrt(2.0D * Math.PI) / sd;
	}

	static ClanChannelData sharedInstance;

	public static double gaussianPdf(double x, double mean, double sd) {
		x = (x - mean) / sd;
		return Math.exp(-x * x / 2.0D) / Math.sqrt(2.0D * Math.PI) / sd;
	}




}
