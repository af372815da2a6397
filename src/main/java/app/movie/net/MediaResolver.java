/*
 * Implements a one-argument callback whose work is chosen by kind. With kind 0 it receives whether
 * a source attached by FallbackSource.load has started, records that source as current only if it
 * did, releases the fallback's lock either way and posts follow-up work with the same request and
 * callbacks. With kind 1 it is given a JSON key name and reads that key's value from a JsonReader
 * into a ChannelBuilder and a Channel; any other kind does the same for a catalog item. Keys it
 * does not handle are skipped, so the reader moves on to the next key.
 */
package app.movie.net;

import app.action.DelayedCallback;

import app.tasks.MultiTask;

import listeners.ListBuilder;

import app.core.AppGlobals;
import app.core.JsonUtils;


import kotlin.jvm.internal.Intrinsics;

import android.util.JsonReader;

import app.text.NumberParser;
import app.text.StringExt;

import iptv.ChannelBuilder;
import iptv.ChannelEntry;
import app.iptv.ChannelListReader;

import app.guide.Channel;

import app.content.CatchupType;
import app.content.M3uParser;

import app.defaults.ProviderBase;

import app.util.MathUtils;

import vod.parser.CatalogItem;

import kotlin.Unit;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import sync.SyncRequest;
/**
 * Callback whose work depends on {@code kind}: 0 handles whether a pending source started,
 * 1 reads one field of a channel entry, any other value reads one field of a catalog item.
 */
public final class MediaResolver implements Z4.l_2 {
	
	
	/**
	 * The five Object fields take a different type per kind and are cast in b. For kind 0, target
	 * is the FallbackSource, holder the source being tried, buffer the request, and context and
	 * extra the response and failure callbacks. For kind 1, target is the JsonReader, and holder,
	 * buffer, context and extra are the state object, ChannelBuilder, Channel and group map.
	 */
	public final int kind;
	public final Object target;
	public final Object holder;
	public final Object buffer;
	public final Object context;
	public final Object extra;



	/**
	 * Arguments come in field order with kind last; FallbackSource.load passes itself, the source
	 * it just removed from pending, the request and both callbacks, with kind 0.
	 */
	public MediaResolver ( Object target, Object holder, Object buffer, Object context, Object extra, int kind ) {
		this.kind = kind;
		this.target = target;
		this.holder = holder;
		this.buffer = buffer;
		this.context = context;
		this.extra = extra;
	}


	
	/**
	 * The argument is cast to a Boolean for kind 0 and to a key name String otherwise; every
	 * branch returns Unit.INSTANCE unless the reader throws.
	 */
	@Override
	public final Object b ( Object value ) {
		try {
		final Object buffer = this.buffer;
		final Object extra = this.extra;
		final Object context = this.context;
		final Object holder = this.holder;
		final Object target = this.target;
		switch ( kind ) {
		
		case 0: {
			final var fallback = (SourceHolder.FallbackSource) target;
			final var request = (SyncRequest) buffer;
			final var onResponse = (Z4.p_2) context;
			final var onFailure = (Z4.l_2) extra;
				final boolean started = (Boolean) value;
			final N4.f_2 appScope = AppGlobals.mainHandler;
			final Unit unit;
			if ( started ) {
				// the started source serves this and every later request
				final SourceFactoryF source = fallback.current = (SourceFactoryF) holder;
				// The lock taken in FallbackSource.load is released only after current is set, so
				// a caller waiting on it finds the started source on its recheck and tries no
				// other.
				fallback.lock.release();
				AppGlobals.post( new DelayedCallback( source, request, onResponse, onFailure, 9 ) );
				unit = Unit.INSTANCE;
			} else {
				// The lock is released before posting here too, because another load on the
				// fallback acquires the same lock and would block otherwise. The posted task gets
				// the fallback itself with the request and callbacks unchanged.
				fallback.lock.release();
				AppGlobals.post( new MultiTask( fallback, request, onResponse, onFailure, 7 ) );
				unit = Unit.INSTANCE;
			}
			return unit;
		}
		
		
		case 1: {
			final var reader = (JsonReader) target;
			final var state = (a5.j_2) holder;
			final ChannelEntry outline = (ChannelBuilder) buffer;
			final var channel = (Channel) context;
			final var key = (String) value;
			// Keys are matched first by hashCode and then by equals, so a key that only shares a
			// hash falls through to skipValue.
			switch ( key.hashCode() ) {
				case -1684475468: {
					if( key.equals( "archive_days" ) ) {
						// Only a positive day count changes anything. For example, archive_days 3
						// with archiveHours already 48 gives max(48, 72) = 72 hours, while 0 or a
						// negative count leaves archive, archiveHours and expiryTime as they were.
						final int archiveDays = reader.nextInt();
						Integer days = Integer.valueOf( archiveDays );
						if( archiveDays <= 0 ) {
							days = null;
						}
						if( days != null ) {
							final int dayCount = days.intValue();
							outline.archive = true;
							final Double hours = outline.archiveHours;
							outline.archiveHours = Double.valueOf( Math.max( hours != null ? hours.doubleValue() : 0.0, dayCount * 24.0 ) );
							channel.expiryTime = MathUtils.daysToMillis( dayCount );
						}
						break;
					}
					reader.skipValue();
					break;
				}
				case -748101438: {
					if( key.equals( "archive" ) ) {
						// Only the number 1 enables catchup and sets attribute c to the first tag
						// of CatchupType.Shift; any other number leaves every flag unchanged.
						if( reader.nextInt() == 1 ) {
							outline.archive = true;
							channel.catchupEnabled = true;
							channel.setAttribute( "c", CatchupType.Shift.tags.get( 0 ) );
						}
						break;
					}
					reader.skipValue();
					break;
				}
				case 100490289: {
					if( key.equals( "is_hd" ) ) {
						final N4.f_2 shared = JsonUtils.shared;
						// is_hd stores the negation of the value read and is_sd stores it as read,
						// so both keys write the same field and whichever comes later in the
						// object decides it.
						state.j = true ^ JsonUtils.readBoolean( reader );
						break;
					}
					reader.skipValue();
					break;
				}
				case 100490630: {
					if( key.equals( "is_sd" ) ) {
						final N4.f_2 shared = JsonUtils.shared;
						state.j = JsonUtils.readBoolean( reader );
						break;
					}
					reader.skipValue();
					break;
				}
				case -475670498: {
					if( key.equals( "proxy_url" ) ) {
						channel.streamUrl = reader.nextString();
						break;
					}
					reader.skipValue();
					break;
				}
				case 116079: {
					if( key.equals( "url" ) ) {
						reader.nextString();
						
						break;
					}
					reader.skipValue();
					break;
				}
				case 3327403: {
					if( key.equals( "logo" ) ) {
						channel.logo = reader.nextString();
						break;
					}
					reader.skipValue();
					break;
				}
				case 3373707: {
					if( key.equals( "name" ) ) {
						final String name = reader.nextString();
						// The same name goes to setName, with a null first argument, and to title.
						channel.setName( (String) null, name );
						channel.title = name;
						break;
					}
					reader.skipValue();
					break;
				}
				case 50511102: {
					if( key.equals( "category" ) ) {
						final String nextString = reader.nextString();
						// The category is wrapped in a one-entry map under
						// M3uParser.Key.GROUP, and the group map from extra is passed with it.
						final Map singletonMap = Collections.singletonMap( M3uParser.Key.GROUP, nextString );
						channel.category = ProviderBase.resolveGroup( singletonMap, (HashMap) extra );
						break;
					}
					reader.skipValue();
					break;
				}
				case 92902992: {
					if( key.equals( "alias" ) ) {
						channel.epgId = reader.nextString();
						break;
					}
					reader.skipValue();
					break;
				}
				default: {
					reader.skipValue();
					break;
				}
			}
			
			return Unit.INSTANCE;
		}
		
		default: {
			final var item = (CatalogItem) target;
			final var reader = (JsonReader) holder;
			final var builder = (ListBuilder) context;
			final String key = (String) value;
			// Matching works as for channel keys; branches that break and branches that return
			// both end with Unit.INSTANCE.
			switch ( key.hashCode() ) {
				case -1724546052: {
					if ( key.equals( "description" ) ) {
						// A blank description is stored as null and replaces any earlier value.
						item.config.description = MathUtils.nullIfBlank( reader.nextString() );
					} else {
						final N4.f_2 appScope = AppGlobals.mainHandler;
						reader.skipValue();
					}
					return Unit.INSTANCE;
				}
				case -1422944994: {
					if( key.equals( "actors" ) ) {
						final String actorsText = MathUtils.nullIfBlank( reader.nextString() );
						if ( actorsText != null ) {
							// The text is split on commas, newlines and carriage returns, and
							// pieces for which nullIfBlank gives null are dropped. If the whole
							// text maps to null, cast is left unchanged.
							final Iterable iterable = (Iterable) StringExt.split( actorsText, new String[]{ ",", "\n", "\r" }, 0, 6 );
							final ArrayList actors = new ArrayList();
							for (final Object element : iterable) {
								final String actor = MathUtils.nullIfBlank( (String) element );
								if ( actor != null ) {
									actors.add( actor );
								}
							}
							item.config.cast = builder.build( actors );
						}
						break;
					}
					final N4.f_2 appScope = AppGlobals.mainHandler;
					reader.skipValue();
					break;
				}
				case -1249499312: {
					if( key.equals( "genres" ) ) {
						final var genres = (ArrayList) buffer;
						// buffer is one list shared across calls; it is cleared first so that
						// genres from an earlier item do not carry into this one.
						genres.clear();
						final N4.f_2 shared = JsonUtils.shared;
						readGenres: {
							// peek only checks whether input remains. On EOFException, genre is
							// built from the cleared, empty list.
							try {
								reader.peek();
							} catch ( EOFException e ) {
								// nothing left to read: the genre list stays empty
								final N4.f_2 appScope = AppGlobals.mainHandler;
								break readGenres;
							}
							reader.beginArray();
							while ( reader.hasNext() ) {
								final N4.f_2 itemShared = JsonUtils.shared;
								// Each array element is an object read through ChannelListReader,
								// which is given the genres list and this key.
								JsonUtils.readObject( reader, new ChannelListReader( reader, genres, key ) );
								final Unit unit = Unit.INSTANCE;
							}
							reader.endArray();
						}
						item.config.genre = builder.build( genres );
						break;
					}
					final N4.f_2 appScope = AppGlobals.mainHandler;
					reader.skipValue();
					break;
				}
				case -1026023333: {
					if( key.equals( "o_name" ) ) {
						reader.skipValue();
						
						break;
					}
					final N4.f_2 appScope = AppGlobals.mainHandler;
					reader.skipValue();
					break;
				}
				case -853046295: {
					if( key.equals( "censored" ) ) {
						// adult is true only for the exact string "1"; "0", "true" or any other
						// text sets it to false.
						item.adult = Intrinsics.areEqual( reader.nextString(), "1" );
						break;
					}
					final N4.f_2 appScope = AppGlobals.mainHandler;
					reader.skipValue();
					break;
				}
				case -602415628: {
					if( key.equals( "comments" ) ) {
						
						reader.skipValue();
						break;
					}
					final N4.f_2 appScope = AppGlobals.mainHandler;
					reader.skipValue();
					break;
				}
				case 3355: {
					if( key.equals( "id" ) ) {
						
						reader.skipValue();
						break;
					}
					final N4.f_2 appScope = AppGlobals.mainHandler;
					reader.skipValue();
					break;
				}
				case 3373707: {
					if ( key.equals( "name" ) ) {
						item.setName( reader.nextString() );
					} else {
						final N4.f_2 appScope = AppGlobals.mainHandler;
						reader.skipValue();
					}
					return Unit.INSTANCE;
				}
				case 3704893: {
					if( key.equals( "year" ) ) {
						final String yearText = MathUtils.nullIfBlank( reader.nextString() );
						if ( yearText != null ) {
							// The text is parsed in base 10, so "1999" sets year to 1999; text for
							// which toIntOrNull gives null leaves year unchanged.
							final Number year = NumberParser.toIntOrNull( 10, yearText );
							if ( year != null ) {
								item.config.year = year.intValue();
							}
						}
						break;
					}
					final N4.f_2 appScope = AppGlobals.mainHandler;
					reader.skipValue();
					break;
				}
				
				
				case 50511102: {
					if ( key.equals( "category" ) ) {
						final String categoryText = MathUtils.nullIfBlank( reader.nextString() );
						// Only a non-blank category is written to extra's field k; a blank one
						// leaves it as it was.
						if ( categoryText != null ) {
							( (a5.m_2) extra ).k = categoryText;
						}
					} else {
						final N4.f_2 appScope = AppGlobals.mainHandler;
						reader.skipValue();
					}
					return Unit.INSTANCE;
				}
				case 94852023: {
					if ( key.equals( "cover" ) ) {
						item.config.imageUrl = MathUtils.nullIfBlank( reader.nextString() );
					} else {
						final N4.f_2 appScope = AppGlobals.mainHandler;
						reader.skipValue();
					}
					return Unit.INSTANCE;
				}
				case 116079: {
					if ( key.equals( "url" ) ) {
						item.url = MathUtils.nullIfBlank( reader.nextString() );
					} else {
						final N4.f_2 appScope = AppGlobals.mainHandler;
						reader.skipValue();
					}
					return Unit.INSTANCE;
				}
				case 246043532: {
					if ( key.equals( "director" ) ) {
						final String directorsText = MathUtils.nullIfBlank( reader.nextString() );
						if ( directorsText != null ) {
							// Uses the same split and filter as actors; a blank text leaves
							// director unchanged.
							final Iterable iterable = (Iterable) StringExt.split( directorsText, new String[]{ ",", "\n", "\r" }, 0, 6 );
							final ArrayList directors = new ArrayList();
							for (final Object element : iterable) {
								final String director = MathUtils.nullIfBlank( (String) element );
								if ( director != null ) {
									directors.add( director );
								}
							}
							item.config.director = builder.build( directors );
						}
					} else {
						final N4.f_2 appScope = AppGlobals.mainHandler;
						reader.skipValue();
					}
					return Unit.INSTANCE;
				}
				case 957831062: {
					if ( key.equals( "country" ) ) {
						final String countriesText = MathUtils.nullIfBlank( reader.nextString() );
						if ( countriesText != null ) {
							final Iterable iterable = (Iterable) StringExt.split( countriesText, new String[]{ ",", "\n", "\r" }, 0, 6 );
							final ArrayList countries = new ArrayList();
							for (final Object element : iterable) {
								final String country = MathUtils.nullIfBlank( (String) element );
								if ( country != null ) {
									countries.add( country );
								}
							}
							item.config.countries = builder.build( countries );
						}
					} else {
						final N4.f_2 appScope = AppGlobals.mainHandler;
						reader.skipValue();
					}
					return Unit.INSTANCE;
				}
				default: {
					final N4.f_2 appScope = AppGlobals.mainHandler;
					reader.skipValue();
					return Unit.INSTANCE;
				}
			} 
			return Unit.INSTANCE;
		}
		
		
		}
		} catch ( Throwable e ) {
			// rethrow always throws, so this line never completes normally; the throw keyword only
			// satisfies Java's rule that the method must not reach its end without returning.
			throw rethrow( e );
		}
	}

	// Lets checked exceptions of the reader pass without declaring them.
	@SuppressWarnings( "unchecked" )
	private static <T extends Throwable> RuntimeException rethrow ( Throwable thrown ) throws T {
		throw (T) thrown;
	}
}
