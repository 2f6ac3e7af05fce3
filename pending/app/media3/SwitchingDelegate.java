/*
 * Implements many unrelated callback interfaces in one class and picks what each method does from
 * the type fixed at construction. Depending on the interface a caller uses, the same object acts
 * as a codec ranker, a consumer, a Bundle decoder for media value objects, or a reflective
 * extractor-class loader. createExtractor is static and ignores type. A type with no matching case
 * falls to that method's default branch, so an unexpected type gets the default behaviour rather
 * than an error.
 */
package app.media3;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;

import ads.AdBreak;
import ads.AdSchedule;

import bundling.BundleListUtil;

import checks.Check;

import chunk.ExtractorChunk;

import codec.CodecInfo;
import codec.CodecScorer;
import codec.CodecUtil;

import com.google.android.exoplayer2.p0_2;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ImmutableList;

import container.ContainerReader;

import extractor.ExtractorLoader;
import extractor.ExtractorRegistry;
import extractor.OutputTarget;
import extractor.StreamExtractor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import listeners.ListenerCallback;

import matroska.MatroskaReader;

import media.MediaComponent;

import playback.PlaybackCallback;
import playback.PlaybackHandle;

import selection.GroupOverride;
import selection.TrackChoice;

import source.FormatGroup;
import source.FormatGroupArray;
import source.SourceHolder;

import text.Caption;

import util.ItemConsumer;
import util.MimeTypeUtil;
import util.Util;
import util.ValueConsumer;

import video.ColorDetails;
import video.FrameSize;

public final class SwitchingDelegate
		implements ValueConsumer, ItemConsumer, PlaybackCallback, ExtractorLoader, MediaComponent,
		CodecScorer, com.google.android.exoplayer2.g_2, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, ListenerCallback {
	/**
	 * Selector for every switch below. For example, 5 ranks codecs by name prefix, 9 to 22 choose
	 * the object b rebuilds from a Bundle, and 2 loads the FLAC extractor.
	 */
	public final int type;

	public SwitchingDelegate(int type) {
		this.type = type;
	}

	public SwitchingDelegate(EventSource source, int position, int type) {
		this.type = type;
	}

	/**
	 * Returns null when MimeTypeUtil marks the format's MIME type as skipped; otherwise it wraps a
	 * reader for the track type and format. Example: "audio/x-matroska" matches a prefix and gets
	 * MatroskaReader(1). "video/mp4", or a null type that is not skipped, gets a ContainerReader
	 * with flags 4 when withEventTrack is set (else 0), plus the given list and output.
	 */
	public static ExtractorChunk createExtractor(int trackType, p0_2 format, boolean withEventTrack, ArrayList list, OutputTarget output) {
		String str = format.z;
		// Matroska and WebM containers get their own reader, other containers the generic one.
		ExtractorChunk chunk = !MimeTypeUtil.isSkipped(str) ? new ExtractorChunk(
				(StreamExtractor) (str != null && (str.startsWith("video/webm") || str.startsWith("audio/webm")
						|| str.startsWith("application/webm") || str.startsWith("video/x-matroska")
						|| str.startsWith("audio/x-matroska") || str.startsWith("application/x-matroska")) ? new MatroskaReader(1)
						: new ContainerReader(withEventTrack ? 4 : 0, null, null, list, output)), trackType, format) : null;
		return chunk;
	}

	/**
	 * Type 5 scores names starting with OMX.google or c2.android as 1, scores the MTK raw audio
	 * decoder as -1 below SDK 26, and scores anything else as 0. Other types score only OMX.google
	 * names as 1. Example: "c2.android.aac.decoder" gives 1 for type 5 but 0 otherwise.
	 */
	@Override
	public int rankCodecs(Object obj) {
		switch (this.type) {
			case 5:
				CodecInfo codecInfo = (CodecInfo) obj;
				Pattern pattern = CodecUtil.pattern;
				String str = codecInfo.name;
				return !str.startsWith("OMX.google") && !str.startsWith("c2.android")
						? Util.sdkInt < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
			default:
				Pattern pattern2 = CodecUtil.pattern;
				return ((CodecInfo) obj).name.startsWith("OMX.google") ? 1 : 0;
		}
	}

	/**
	 * Type 0 signals a PlaybackHandle, and every other type releases the source held by a
	 * SourceHolder. The argument's class must match the type, or a ClassCastException follows.
	 */
	@Override
	public void accept(Object obj) {
		switch (this.type) {
			case 0:
				((PlaybackHandle) obj).signal();
				break;
			default:
				((SourceHolder) obj).source.release();
				break;
		}
	}

	/**
	 * Gives the same result for every type; the work is done by a static helper on
	 * MaskableFrameLayout.
	 */
	@Override
	public CornerSize apply(CornerSize cornerSize) {
		return MaskableFrameLayout.b(cornerSize);
	}

	/**
	 * Rebuilds a value object from a Bundle, with type choosing which: 9 gives a FormatGroup, 10 a
	 * FormatGroupArray, 11 an AdSchedule, 12 an AdBreak, 15 a Caption, 18 a TrackChoice, 19 a
	 * GroupOverride, 22 ColorDetails, and any other type a FrameSize. Missing keys fall back to
	 * defaults, except the required ones in 18 and 19.
	 */
	@Override
	public final com.google.android.exoplayer2.h b(Bundle bundle) {
		switch (this.type) {
			case 9:
				ArrayList parcelableArrayList = bundle.getParcelableArrayList(FormatGroup.KEY_FORMATS);
				// A missing format list becomes an empty list and a missing id becomes an empty
				// id, so a bare Bundle still yields a FormatGroup.
				List formats = parcelableArrayList == null ? ImmutableList.of() : BundleListUtil.fromBundleList(p0_2.M0, parcelableArrayList);
				String string = bundle.getString(FormatGroup.KEY_ID, "");
				return new FormatGroup(string, (p0_2[]) formats.toArray(new p0_2[0]));

			case 10:
				ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(FormatGroupArray.KEY_GROUPS);
				if (parcelableArrayList2 == null) {
					// With no group list, the result holds an empty array rather than a null one.
					return new FormatGroupArray(new FormatGroup[0]);
				}
				return new FormatGroupArray((FormatGroup[]) BundleListUtil.fromBundleList(FormatGroup.CREATOR, parcelableArrayList2).toArray(new FormatGroup[0]));
			case 11:
				ArrayList parcelableArrayList3 = bundle.getParcelableArrayList(AdSchedule.KEY_AD_BREAKS);
				// Each child Bundle is decoded by AdBreak.CREATOR in list order. A missing list
				// gives zero breaks, and the position and removed count default to 0.
				AdBreak[] adBreaks = parcelableArrayList3 == null ? new AdBreak[0] : new AdBreak[parcelableArrayList3.size()];
				if (parcelableArrayList3 != null) {
					for (int i = 0; i < parcelableArrayList3.size(); i++) {
						adBreaks[i] = (AdBreak) AdBreak.CREATOR.b((Bundle) parcelableArrayList3.get(i));
					}
				}
				return new AdSchedule(null, adBreaks, bundle.getLong(AdSchedule.KEY_POSITION, 0L), bundle.getLong(AdSchedule.KEY_DURATION, -9223372036854775807L), bundle.getInt(AdSchedule.KEY_REMOVED_COUNT, 0));
			case 12:
				long timeValue = bundle.getLong(AdBreak.KEY_TIME);
				int count = bundle.getInt(AdBreak.KEY_COUNT);
				int originalCount = bundle.getInt(AdBreak.KEY_ORIGINAL_COUNT);
				ArrayList uriList = bundle.getParcelableArrayList(AdBreak.KEY_URIS);
				int[] states = bundle.getIntArray(AdBreak.KEY_STATES);
				long[] durations = bundle.getLongArray(AdBreak.KEY_DURATIONS);
				long resumeOffset = bundle.getLong(AdBreak.KEY_RESUME_OFFSET);
				boolean serverSide = bundle.getBoolean(AdBreak.KEY_SERVER_SIDE);
				// Absent arrays become empty ones, so AdBreak never receives null; the scalar
				// fields read above default to 0 or false when missing.
				if (states == null) {
					states = new int[0];
				}
				Uri[] uris = uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]);
				if (durations == null) {
					durations = new long[0];
				}
				return new AdBreak(timeValue, count, originalCount, states, uris, durations, resumeOffset, serverSide);
			case 15:
				CharSequence charSequence = bundle.getCharSequence(Caption.KEY_TEXT);
				CharSequence captionText = charSequence == null ? null : charSequence;
				Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Caption.KEY_ALIGNMENT);
				Layout.Alignment textAlignment = alignment == null ? null : alignment;
				Layout.Alignment rowAlignment = (Layout.Alignment) bundle.getSerializable(Caption.KEY_MULTI_ROW_ALIGNMENT);
				Layout.Alignment multiRowAlignment = rowAlignment == null ? null : rowAlignment;
				Bitmap bitmap = (Bitmap) bundle.getParcelable(Caption.KEY_BITMAP);
				Bitmap captionBitmap = bitmap == null ? null : bitmap;
				String lineKey = Caption.KEY_LINE;
				// Unset floats use -Float.MAX_VALUE and unset ints use Integer.MIN_VALUE, so an
				// absent field stays distinct from a real zero.
				float line = -3.4028235E38f;
				int lineType = Integer.MIN_VALUE;
				// line and lineType are read only as a pair: a Bundle with a line but no line type
				// leaves both unset.
				if (bundle.containsKey(lineKey)) {
					String lineTypeKey = Caption.KEY_LINE_TYPE;
					if (bundle.containsKey(lineTypeKey)) {
						line = bundle.getFloat(lineKey);
						lineType = bundle.getInt(lineTypeKey);
					}
				}
				String lineAnchorKey = Caption.KEY_LINE_ANCHOR;
				int lineAnchor = bundle.containsKey(lineAnchorKey) ? bundle.getInt(lineAnchorKey) : Integer.MIN_VALUE;
				String positionKey = Caption.KEY_POSITION;
				float position = bundle.containsKey(positionKey) ? bundle.getFloat(positionKey) : -3.4028235E38f;
				String positionAnchorKey = Caption.KEY_POSITION_ANCHOR;
				int positionAnchor = bundle.containsKey(positionAnchorKey) ? bundle.getInt(positionAnchorKey) : Integer.MIN_VALUE;
				String textSizeKey = Caption.KEY_TEXT_SIZE;
				int textSizeType = Integer.MIN_VALUE;
				float textSize = -3.4028235E38f;
				// Follows the same pairing rule as line: the text size is taken only together with
				// its size type.
				if (bundle.containsKey(textSizeKey)) {
					String textSizeTypeKey = Caption.KEY_TEXT_SIZE_TYPE;
					if (bundle.containsKey(textSizeTypeKey)) {
						textSize = bundle.getFloat(textSizeKey);
						textSizeType = bundle.getInt(textSizeTypeKey);
					}
				}
				String sizeKey = Caption.KEY_SIZE;
				float size = bundle.containsKey(sizeKey) ? bundle.getFloat(sizeKey) : -3.4028235E38f;
				String bitmapHeightKey = Caption.KEY_BITMAP_HEIGHT;
				float bitmapHeight = bundle.containsKey(bitmapHeightKey) ? bundle.getFloat(bitmapHeightKey) : -3.4028235E38f;
				String windowColorKey = Caption.KEY_WINDOW_COLOR;
				int windowColor;
				boolean hasWindowColor;
				if (bundle.containsKey(windowColorKey)) {
					windowColor = bundle.getInt(windowColorKey);
					hasWindowColor = true;
				} else {
					windowColor = -16777216;
					hasWindowColor = false;
				}
				// windowColorSet is true only when the stored flag is true and a color key was
				// present. Otherwise the fallback color is passed with the flag false.
				boolean windowColorSet = !bundle.getBoolean(Caption.KEY_WINDOW_COLOR_SET, false) ? false : hasWindowColor;
				String verticalTypeKey = Caption.KEY_VERTICAL_TYPE;
				int verticalType = bundle.containsKey(verticalTypeKey) ? bundle.getInt(verticalTypeKey) : Integer.MIN_VALUE;
				String shearKey = Caption.KEY_SHEAR_DEGREES;
				// Shear defaults to 0 degrees rather than to an unset marker.
				float shearDegrees = bundle.containsKey(shearKey) ? bundle.getFloat(shearKey) : 0.0f;
				return new Caption(captionText, textAlignment, multiRowAlignment, captionBitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees);
			case 18:
				// Both indices default to -1, so a Bundle missing either key fails checkArgument.
				// A missing tracks array throws NullPointerException from getClass.
				int groupIndex = bundle.getInt(TrackChoice.KEY_GROUP_INDEX, -1);
				int[] tracks = bundle.getIntArray(TrackChoice.KEY_TRACKS);
				int trackType = bundle.getInt(TrackChoice.KEY_TYPE, -1);
				Check.checkArgument(groupIndex >= 0 && trackType >= 0);
				tracks.getClass();
				return new TrackChoice(groupIndex, trackType, tracks);
			case 19:
				Bundle groupBundle = bundle.getBundle(GroupOverride.KEY_GROUP);
				// The group Bundle and the track index array are both required; getClass throws
				// NullPointerException when either is absent.
				groupBundle.getClass();
				FormatGroup formatGroup = (FormatGroup) FormatGroup.CREATOR.b(groupBundle);
				int[] trackIndices = bundle.getIntArray(GroupOverride.KEY_TRACK_INDICES);
				trackIndices.getClass();
				return new GroupOverride(formatGroup, com.google.common.primitives.h.a(trackIndices));
			case 22:
				Object defaultColor = ColorDetails.DEFAULT;
				// Missing color fields default to -1, and the HDR bytes may be null.
				int colorSpace = bundle.getInt(ColorDetails.KEY_COLOR_SPACE, -1);
				int colorRange = bundle.getInt(ColorDetails.KEY_COLOR_RANGE, -1);
				int colorTransfer = bundle.getInt(ColorDetails.KEY_COLOR_TRANSFER, -1);
				byte[] hdrInfo = bundle.getByteArray(ColorDetails.KEY_HDR_INFO);
				return new ColorDetails(colorSpace, hdrInfo, colorRange, colorTransfer);
			default:
				// A missing size gives 0 by 0 with no rotation and a pixel ratio of 1. The
				// constructor takes the ratio first.
				int width = bundle.getInt(FrameSize.KEY_WIDTH, 0);
				int height = bundle.getInt(FrameSize.KEY_HEIGHT, 0);
				int rotation = bundle.getInt(FrameSize.KEY_ROTATION, 0);
				float pixelRatio = bundle.getFloat(FrameSize.KEY_PIXEL_RATIO, 1.0f);
				return new FrameSize(pixelRatio, width, height, rotation);
		}
	}

	/**
	 * Gives the same result for every type; the length comes from a static helper on
	 * TextInputLayout.
	 */
	@Override
	public int countLength(Editable editable) {
		return TextInputLayout.b(editable);
	}

	// Looks up optional extractor classes by name; they may be absent from the build.
	public Constructor loadExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		// Type 2 asks FlacLibrary.isAvailable through reflection and returns FlacExtractor's int
		// constructor only when the answer is Boolean.TRUE, else null. Any other type returns
		// MidiExtractor's no-argument constructor. A missing class reaches the caller as
		// ClassNotFoundException.
		switch (this.type) {
			case 2:
				int[] registryIds = ExtractorRegistry.ids;
				return Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
						.getMethod("isAvailable").invoke(null))
						? Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
						.asSubclass(StreamExtractor.class).getConstructor(int.class) : null;
			default:
				int[] registryIds2 = ExtractorRegistry.ids;
				return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
						.asSubclass(StreamExtractor.class).getConstructor();
		}
	}

	/**
	 * Every type only casts the argument to EventObserver, so a wrong type throws
	 * ClassCastException and null throws NullPointerException.
	 */
	@Override
	public void invoke(Object obj) {
		switch (this.type) {
			case 0:
				((EventObserver) obj).getClass();
				break;
			case 1:
				((EventObserver) obj).getClass();
				break;
			case 2:
				((EventObserver) obj).getClass();
				break;
			case 3:
				((EventObserver) obj).getClass();
				break;
			default:
				((EventObserver) obj).getClass();
				break;
		}
	}

	/**
	 * There is nothing to release for any type.
	 */
	@Override
	public final void release() {
	}
}
