/*
 * Turns an ad server response into an AdLoader.Result, taking one of two paths depending on
 * whether the body is XML. The XML path walks a VAST document with a pull parser. It feeds
 * Impression, Creatives, Extensions and AdVerifications elements into a VastXmlHelper, which
 * gathers video ads, trackers and companions. A wrapper ad instead queues a child AdRequestInfo
 * for the next hop. The JSON path picks the section that matches the slot's ad type and falls back
 * to mediation when that section is absent; otherwise it either queues an additionalData child
 * request or builds a banner through BannerFactory. The mraidJs field is set by the JSON path and
 * read by createBanner, so createBanner sees the script from the latest JSON response parsed by
 * the same instance.
 */
package com.my.target;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import tracking.OmData;

import ad.ui.AdRequestInfo;
import ad.ui.AdSlotConfig;
import ads.AdResult;
import ad.ui.AdError;
import ads.AdBanner;
import ads.AdTrackers;
import com.my.target.BannerFactory;
import ads.CompanionBanner;
import ad.ui.CompanionConfig;
import ads.Impression;
import ads.ImageBanner;
import ad.ui.MediationAd;
import ads.StatTracker;
import ads.VideoAdData;
import ads.VideoBanner;
import ads.AdditionalDataParser;
import ads.OmDataParser;
import ads.VastXmlHelper;

import media.ImageData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Passes itself to MediationParser as its callback when the JSON response falls back to mediation.
 */
public class VastAdParser extends AdParserBase implements MediationParser.MediationCallback
{
  /**
   * Set from the "mraid.js" key on each JSON parse and handed to BannerFactory; optString keeps it
   * non-null once any JSON response has been parsed, and it stays null before that.
   */
  public String mraidJs;

  /**
   * Works on the passed result cast to AdResult and creates a new AdResult only once there is
   * content to store. If the XML input can't be set up or no JSON object is produced, that cast
   * result is returned unchanged and may be null.
   */
  @Override
  public AdLoader.Result parseAdResponse(String data, AdRequestInfo requestInfo, AdLoader.Result result, AdSlotConfig adSlotConfig, AdLoadContext.AdLoadListener listener, AdLoadContext loadContext, List additionalData, Context context)
  {
    AdResult adResult = (AdResult) result;
    // XML bodies are parsed as VAST; anything else goes to the JSON branch below.
    if(AdParserBase.isXmlResponse(data))
    {
      // The helper holds all state gathered during the walk: video ads, impressions, tracker URLs,
      // companions, OM data and wrapper info.
      VastXmlHelper<?> parser = new VastXmlHelper<>(adSlotConfig, requestInfo);
      XmlPullParser xmlParser = Xml.newPullParser();
      try
      {
        // With namespace processing off, element names are matched as plain strings such as "VAST"
        // and "Ad".
        xmlParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        xmlParser.setInput(new StringReader(data));
      }
      catch (Throwable t)
      {
        t.getMessage();
        // If the input can't be attached, nothing is parsed.
        return adResult;
      }

      // we grab available extra urls and companions from the passed request info
      ArrayList<String> requestExtraUrls = parser.requestInfo.extraUrls != null ? new ArrayList<>(parser.requestInfo.extraUrls) : null;
      // Extra URLs and companions carried in from an earlier wrapper hop are added first, so they
      // merge with whatever this document adds.
      if(requestExtraUrls != null)
        parser.extraUrls.addAll(requestExtraUrls);
      ArrayList<CompanionConfig> requestCompanions = parser.requestInfo.companions;
      if(requestCompanions != null)
        parser.companions.addAll(requestCompanions);

      // The loop stops on END_DOCUMENT and also when the helper returns Integer.MIN_VALUE as the
      // event.
      int currentEvent = VastXmlHelper.currentEvent(xmlParser);
      while(currentEvent != XmlPullParser.END_DOCUMENT && currentEvent != Integer.MIN_VALUE)
      {
        // Only a VAST start tag opens the nested walk; every other event is stepped past by
        // nextEvent at the bottom of the loop.
        if(currentEvent == XmlPullParser.START_TAG && "VAST".equalsIgnoreCase(xmlParser.getName()))
        {
          // Each nested loop runs while nextTag lands on a start tag, so an end tag closes that
          // level. Each child is either consumed by a parse call or skipped, which leaves the
          // parser on the next sibling.
          while(VastXmlHelper.nextTag(xmlParser) == XmlPullParser.START_TAG)
          {
            // Every Ad element is handled, and with several Ads the helper's lists keep growing
            // across them.
            if(VastXmlHelper.currentEvent(xmlParser) == XmlPullParser.START_TAG && "Ad".equals(xmlParser.getName()))
            {
              while(VastXmlHelper.nextTag(xmlParser) == XmlPullParser.START_TAG)
              {
                if(VastXmlHelper.currentEvent(xmlParser) != XmlPullParser.START_TAG)
                  continue;

                String adChildTagName = xmlParser.getName();

                if("Wrapper".equals(adChildTagName))
                {
                  // isWrapper is set before the depth check, so a wrapper that is too deep still
                  // marks the helper.
                  parser.isWrapper = true;
                  // Wrappers are followed only from depth 0 to 4. For example, a response fetched
                  // at depth 4 queues a child at depth 5, and any wrapper inside that child is
                  // then skipped.
                  if(parser.requestInfo.depth < 5)
                  {
                    // Stays null unless a VASTAdTagURI child is read; if there are several, the
                    // last one wins.
                    String wrapperURL = null;
                    while(VastXmlHelper.nextTag(xmlParser) == XmlPullParser.START_TAG)
                    {
                      if(VastXmlHelper.currentEvent(xmlParser) != XmlPullParser.START_TAG)
                        continue;

                      String wrapperChildTagName = xmlParser.getName();
                      if("Impression".equals(wrapperChildTagName))
                      {
                        parser.parseImpression(xmlParser);
                      }
                      else if("Creatives".equals(wrapperChildTagName))
                      {
                        parser.parseCreatives(xmlParser);
                      }
                      else if("Extensions".equals(wrapperChildTagName))
                      {
                        parser.parseExtensions(xmlParser);
                      }
                      else if("VASTAdTagURI".equals(wrapperChildTagName))
                      {
                        wrapperURL = VastXmlHelper.readText(xmlParser);
                      }
                      else if("AdVerifications".equals(wrapperChildTagName))
                      {
                        parser.parseAdVerifications(xmlParser);
                      }
                      else
                      {
                        VastXmlHelper.skip(xmlParser);
                      }
                    }

                    // Without a tag URI no follow-up request is queued, but the impressions,
                    // creatives and verifications already read stay in the helper.
                    if(wrapperURL != null)
                    {
                      // The child keeps the current id as its title and falls back to defaultTitle
                      // when that id is empty.
                      String adTitle = parser.requestInfo.id;
                      parser.wrapperInfo = new AdRequestInfo(wrapperURL, null);
                      parser.wrapperInfo.depth = parser.requestInfo.depth + 1;
                      // extraUrls, omData and companions are assigned as references to the
                      // helper's own objects, so the next hop starts from everything gathered so
                      // far.
                      parser.wrapperInfo.extraUrls = parser.extraUrls;
                      parser.wrapperInfo.omData = parser.omData;
                      parser.wrapperInfo.id = TextUtils.isEmpty(adTitle) ? parser.defaultTitle : adTitle;

                      // publisher trackers/companions
                      parser.wrapperInfo.companions = parser.companions;
                      // general data
                      parser.wrapperInfo.allowClose = parser.requestInfo.allowClose;
                      // Playback flags are copied as they are, so the child hop carries the same
                      // request-level overrides.
                      parser.wrapperInfo.hasPause = parser.requestInfo.hasPause;
                      parser.wrapperInfo.allowSeek = parser.requestInfo.allowSeek;
                      parser.wrapperInfo.allowSkip = parser.requestInfo.allowSkip;
                      parser.wrapperInfo.allowTrackChange = parser.requestInfo.allowTrackChange;
                      parser.wrapperInfo.directLink = parser.requestInfo.directLink;
                      parser.wrapperInfo.openInBrowser = parser.requestInfo.openInBrowser;
                      parser.wrapperInfo.allowCloseDelay = parser.requestInfo.allowCloseDelay;
                      parser.wrapperInfo.allowReplay = parser.requestInfo.allowReplay;

                      // Wrapper tracker URLs, impressions and request trackers are moved onto the
                      // child request. copyFrom gets -1 here, while the inline path passes each
                      // video's duration.
                      parser.wrapperInfo.trackers.addUrls(parser.trackerUrls);
                      parser.wrapperInfo.trackers.impressions.addAll(parser.impressions);
                      parser.wrapperInfo.trackers.copyFrom(parser.requestInfo.trackers, -1);
                      // Adding the child to children is how the follow-up request is queued; this
                      // method does not load it.
                      parser.requestInfo.children.add(parser.wrapperInfo);
                    }
                  }
                  else
                  {
                    // wrapper chain is too deep, ignore this wrapper
                    VastXmlHelper.skip(xmlParser);
                  }
                }
                else if("InLine".equals(adChildTagName))
                {
                  // InLine clears isWrapper, so the flag reflects the last Wrapper or InLine seen.
                  parser.isWrapper = false;
                  while(VastXmlHelper.nextTag(xmlParser) == XmlPullParser.START_TAG)
                  {
                    if(VastXmlHelper.currentEvent(xmlParser) != XmlPullParser.START_TAG)
                      continue;

                    String inlineChildTagName = xmlParser.getName();
                    if("Impression".equals(inlineChildTagName))
                    {
                      parser.parseImpression(xmlParser);
                    }
                    else if("Creatives".equals(inlineChildTagName))
                    {
                      parser.parseCreatives(xmlParser);
                    }
                    else if("Extensions".equals(inlineChildTagName))
                    {
                      parser.parseExtensions(xmlParser);
                    }
                    else if("AdVerifications".equals(inlineChildTagName))
                    {
                      parser.parseAdVerifications(xmlParser);
                    }
                    else
                    {
                      VastXmlHelper.skip(xmlParser);
                    }
                  }

                  // After the InLine body is read, request-level data is merged into every
                  // collected video ad. Only index 0 also gets extraUrls, so those URLs are
                  // attached once.
                  for(int i = 0; i < parser.videoAds.size(); i++)
                  {
                    VideoAdData videoAdData = parser.videoAds.get(i);
                    AdTrackers trackers = videoAdData.trackers;

                    // Request trackers are copied using this ad's own duration, in contrast to the
                    // -1 used for wrappers.
                    trackers.copyFrom(parser.requestInfo.trackers, videoAdData.duration);

                    String adTitle = parser.requestInfo.id;
                    adTitle = TextUtils.isEmpty(adTitle) ? parser.defaultTitle : adTitle;
                    videoAdData.title = adTitle;

                    // Each gathered impression is attached to every video ad through the helper.
                    for(Impression impression : parser.impressions)
                    {
                      parser.addImpression(impression.url, impression.type, videoAdData);
                    }

                    trackers.addUrls(parser.trackerUrls);

                    for(CompanionConfig companion : parser.companions)
                    {
                      videoAdData.companions.add(companion);
                    }

                    if(i == 0)
                    {
                      trackers.addUrls(parser.extraUrls);
                    }

                    // Every video ad shares the same OM data object.
                    videoAdData.omData = parser.omData;
                  }
                }
                else
                {
                  // Ad children other than Wrapper and InLine are skipped whole.
                  VastXmlHelper.skip(xmlParser);
                }
              }
            }
            else
            {
              VastXmlHelper.skip(xmlParser);
            }
          }
        }
        // Moves the outer loop past the current event, including the end of a VAST element that
        // was already walked.
        currentEvent = VastXmlHelper.nextEvent(xmlParser);
      }

      // Only the first video ad becomes the banner; any further entries in videoAds are not used
      // here.
      if(!parser.videoAds.isEmpty())
      {
        if(adResult == null)
          adResult = new AdResult();

        VideoAdData adData = parser.videoAds.get(0);
        VideoBanner banner = new VideoBanner();
        banner.info = adData.getTitle();
        banner.videoAd = adData;
        banner.type = 1;
        banner.clickArea = adData.clickArea;
        // data from request override
        if(requestInfo.allowClose != null)
          adData.allowClose = requestInfo.allowClose;
        // Null Boolean fields leave the values parsed from VAST; a non-null request value
        // overrides them.
        if(requestInfo.hasPause != null)
          adData.hasPause = requestInfo.hasPause;
        if(requestInfo.allowReplay != null)
          adData.allowReplay = requestInfo.allowReplay;
        if(requestInfo.directLink != null)
          banner.directLink = requestInfo.directLink;
        if(requestInfo.openInBrowser != null)
          banner.openInBrowser = requestInfo.openInBrowser;
        // allowCloseDelay marks "unset" with a negative value instead of null, so 0 is a real
        // override.
        if(requestInfo.allowCloseDelay >= 0)
          adData.allowCloseDelay = requestInfo.allowCloseDelay;

        // Only "click" trackers are copied onto the banner itself; all other trackers stay on the
        // video data.
        for(StatTracker statTracker : adData.trackers.getTrackers("click"))
        {
          banner.trackers.addTracker(statTracker);
        }
        adResult.banner = banner;

        // The ad's OM data is used only when the banner has none of its own.
        if(banner.omData == null)
        {
          banner.omData = adData.omData;
        }

        // fill companion banner if exist
        ArrayList<CompanionConfig> companions = new ArrayList<>(adData.companions);
        // Companions are tried in order, and the first one that yields a banner becomes the
        // overlay. A companion with secondaryText gives a CompanionBanner; otherwise one with
        // primaryText gives an ImageBanner whose ImageData is built from that text and the
        // companion's width and height. A companion with neither text is passed over.
        for(CompanionConfig companion : companions)
        {
          AdBanner companionBanner = null;
          if(companion.secondaryText != null)
          {
            companionBanner = new CompanionBanner();
            companionBanner.id = companion.id;
            ((CompanionBanner)companionBanner).secondaryText = companion.secondaryText;
            // Companion trackers are copied with 0f in the slot where the video path passes a
            // duration.
            companionBanner.trackers.copyFrom(companion.trackers, 0f);
            companionBanner.clickArea = companion.clickArea;
          }
          else if(companion.primaryText != null)
          {
            companionBanner = new ImageBanner();
            companionBanner.id = companion.id;
            String text = companion.primaryText;
            if(text != null)
            {
              ImageData imageData = new ImageData(text, companion.width, companion.height);
              ((ImageBanner)companionBanner).images.add(imageData);
              companionBanner.trackers.copyFrom(companion.trackers, 0f);
              companionBanner.clickArea = companion.clickArea;
            }
          }

          // identify first companion
          if(companionBanner != null)
          {
            // Stop at the first companion that produced a banner, so later ones are ignored.
            banner.overlay = companionBanner;
            break;
          }
        }
      }
    }
    else
    {
      // check json response
      JSONObject json = AdParserBase.parseJson(data, listener, loadContext, additionalData);
      // No JSON object was produced, so the incoming result is returned as is.
      if(json == null)
        return adResult;

      if(adResult == null)
        adResult = new AdResult();

      // mraidJs is updated before any section checks, so even mediation or empty responses replace
      // the stored script.
      mraidJs = json.optString("mraid.js");
      AdBanner adBanner = null;
      String adType = adSlotConfig.adType;
      JSONObject section;
      // Fullscreen and rewarded slots accept either section name and prefer "fullscreen"; other
      // slots read the section named exactly after adType.
      if("fullscreen".equals(adType) || "rewarded".equals(adType))
      {
        section = json.optJSONObject("fullscreen");
        if(section == null)
          section = json.optJSONObject("rewarded");
      }
      else
      {
        section = json.optJSONObject(adType);
      }

      if(section == null)
      {
        // A missing section falls back to mediation only when the slot enables it. In every case
        // the method returns here, and mediationAd is set only if the parser produced one.
        if(adSlotConfig.mediationEnabled)
        {
          JSONObject mediation = json.optJSONObject("mediation");
          if(mediation != null)
          {
            MediationParser parser = new MediationParser(this, requestInfo, adSlotConfig, context);
            MediationAd mediationAd = parser.parse(mediation);
            if(mediationAd != null)
              adResult.mediationAd = mediationAd;
          }
        }
        return adResult;
      }
      // A missing or empty banners array returns the result without a banner.
      JSONArray banners = section.optJSONArray("banners");
      // reading banner
      if((banners == null) || (banners.length() <= 0))
        return adResult;

      // Only the first banners entry is read; if it is not an object, parsing ends.
      JSONObject bannerJson = banners.optJSONObject(0);
      if(bannerJson == null)
        return adResult;

      String bannerType = bannerJson.optString("type", "");
      // The additionalData type queues a child request instead of building a banner.
      if("additionalData".equals(bannerType))
      {
        AdditionalDataParser additionalDataParser = new AdditionalDataParser(requestInfo, adSlotConfig, context);
        // data for additionalData section
        AdRequestInfo additionalData1 = null;
        // This uses the same depth limit as VAST wrappers; at depth 5 or more no child is made and
        // nothing is reported.
        if(requestInfo.depth < 5)
        {
          // A missing id falls back to the parent request's adSourceId.
          int adSourceId = bannerJson.optInt("id", requestInfo.adSourceId);
          String url = bannerJson.optString("url");
          // An empty url reports a "Required field" error to the slot, with the ad name or else
          // the request url as source, and queues no child.
          if(TextUtils.isEmpty(url))
          {
            String errorMsg = "No url in additionalData Id = " + adSourceId;
            AdError error = AdError.create("Required field");
            error.message = errorMsg;
            error.slotName = adSlotConfig.slotName;
            error.source = (requestInfo.adName != null) ? requestInfo.adName : requestInfo.url;
            error.report(context);
          }
          else
          {
            // if additional data has custom url we must make new requestInfo
            additionalData1 = new AdRequestInfo(url, null);
            additionalData1.depth = requestInfo.depth + 1;
            additionalData1.adSourceId = adSourceId;
            // Each default is the new request's own initial value, so an absent key keeps
            // AdRequestInfo's default.
            additionalData1.doAfter = bannerJson.optBoolean("doAfter", additionalData1.doAfter);
            additionalData1.emptyResponseId = bannerJson.optInt("doOnEmptyResponseFromId", additionalData1.emptyResponseId);
            additionalData1.isMidrollPoint = bannerJson.optBoolean("isMidrollPoint", additionalData1.isMidrollPoint);

            {
              // Rule for the blocks below: a value already set on the parent (non-null, or
              // non-negative for numbers) wins over the banner JSON, so outer overrides pass down
              // the chain. For example, a parent allowClose of false with JSON true gives false.
              additionalData1.allowCloseDelay = requestInfo.allowCloseDelay >= 0 ?
                requestInfo.allowCloseDelay :
                (float)bannerJson.optDouble("allowCloseDelay", additionalData1.allowCloseDelay);
            }

            {
              // has() is checked first so an absent key stays null instead of becoming
              // optBoolean's false.
              additionalData1.allowClose = requestInfo.allowClose != null ?
                requestInfo.allowClose :
                (bannerJson.has("allowClose") ? bannerJson.optBoolean("allowClose") : null);
            }

            {
              additionalData1.hasPause = requestInfo.hasPause != null ?
                requestInfo.hasPause :
                (bannerJson.has("hasPause") ? bannerJson.optBoolean("hasPause") : null);
            }

            {
              additionalData1.allowSeek = requestInfo.allowSeek != null ?
                requestInfo.allowSeek :
                (bannerJson.has("allowSeek") ? bannerJson.optBoolean("allowSeek") : null);
            }

            {
              additionalData1.allowSkip = requestInfo.allowSkip != null ?
                requestInfo.allowSkip :
                (bannerJson.has("allowSkip") ? bannerJson.optBoolean("allowSkip") : null);
            }

            {
              additionalData1.allowTrackChange = requestInfo.allowTrackChange != null ?
                requestInfo.allowTrackChange :
                (bannerJson.has("allowTrackChange") ? bannerJson.optBoolean("allowTrackChange") : null);
            }

            {
              additionalData1.openInBrowser = requestInfo.openInBrowser != null ?
                requestInfo.openInBrowser :
                (bannerJson.has("openInBrowser") ? bannerJson.optBoolean("openInBrowser") : null);
            }

            {
              additionalData1.directLink = requestInfo.directLink != null ?
                requestInfo.directLink :
                (bannerJson.has("directLink") ? bannerJson.optBoolean("directLink") : null);
            }

            {
              additionalData1.allowReplay = requestInfo.allowReplay != null ?
                requestInfo.allowReplay :
                (bannerJson.has("allowReplay") ? bannerJson.optBoolean("allowReplay") : null);
            }

            {
              additionalData1.allowBackButton = requestInfo.allowBackButton != null ?
                requestInfo.allowBackButton :
                (bannerJson.has("allowBackButton") ? bannerJson.optBoolean("allowBackButton") : null);
            }

            {
              additionalData1.automute = requestInfo.automute != null ?
                requestInfo.automute :
                (bannerJson.has("automute") ? bannerJson.optBoolean("automute") : null);
            }

            {
              additionalData1.autoplay = requestInfo.autoplay != null ?
                requestInfo.autoplay :
                (bannerJson.has("autoplay") ? bannerJson.optBoolean("autoplay") : null);
            }

            {
              // style and clickArea also treat a negative parent value as unset and fall back to
              // JSON, then to the child's default.
              additionalData1.style = requestInfo.style >= 0 ?
                requestInfo.style : bannerJson.optInt("style", additionalData1.style);
            }

            {
              additionalData1.clickArea = requestInfo.clickArea >= 0 ?
                requestInfo.clickArea : bannerJson.optInt("clickArea", additionalData1.clickArea);
            }

            // logErrors follows the same null-means-unset rule.
            additionalData1.logErrors = requestInfo.logErrors != null ?
              requestInfo.logErrors :
              (bannerJson.has("logErrors") ? bannerJson.optBoolean("logErrors") : null);

            {
              // A parent point of 0 or more is kept. Otherwise a JSON point is used, and a
              // negative JSON value is reported and stored as -1. With no JSON point, the parent's
              // negative value passes through.
              float p = requestInfo.point;
              if(p < 0 && bannerJson.has("point"))
              {
                p = (float)bannerJson.optDouble("point");
                if(p < 0)
                {
                  AdError error = AdError.create("Bad value");
                  error.message = "Wrong value -1.0 for point in additionalData object";
                  error.slotName = adSlotConfig.slotName;
                  error.source = requestInfo.adName != null ? requestInfo.adName : requestInfo.url;
                  error.report(context);
                  p = -1;
                }
              }
              additionalData1.point = p;
            }

            {
              // pointP must lie in 0 to 100. For example, a JSON value of 150 is reported and
              // stored as -1, while 50 is kept.
              float p = requestInfo.pointP;
              if(p < 0 && bannerJson.has("pointP"))
              {
                p = (float)bannerJson.optDouble("pointP");
                if(p < 0 || p > 100)
                {
                  AdError error = AdError.create("Bad value");
                  error.message = "Wrong value -1.0 for pointP in additionalData object";
                  error.slotName = adSlotConfig.slotName;
                  error.source = requestInfo.adName != null ? requestInfo.adName : requestInfo.url;
                  error.report(context);
                  p = -1;
                }
              }
              additionalData1.pointP = p;
            }

            // Parent extraUrls are copied into a new list, so the child's list is separate from
            // the parent's. The copy is appended if the child already has a list.
            ArrayList<String> urls = null;
            if(requestInfo.extraUrls != null)
              urls = new ArrayList<>(requestInfo.extraUrls);
            if(additionalData1.extraUrls == null)
              additionalData1.extraUrls = urls;
            else if(urls != null)
              additionalData1.extraUrls.addAll(urls);

            // OM data starts from the parent's. When the banner has an omdata object, OmDataParser
            // merges it and its result replaces that value.
            OmData adsLibOmData = requestInfo.omData;
            JSONObject omData = bannerJson.optJSONObject("omdata");
            if(omData != null)
            {
              OmDataParser parser = new OmDataParser(adSlotConfig, requestInfo.url, true, context);
              adsLibOmData = parser.parse(adsLibOmData, omData);
            }
            additionalData1.omData = adsLibOmData;

            JSONArray stats = bannerJson.optJSONArray("serviceStatistics");
            if(stats != null)
            {
              // Entries that aren't objects, and statistics the parser returns as null, are
              // skipped.
              for(int i = 0; i < stats.length(); i++)
              {
                JSONObject stat = stats.optJSONObject(i);
                if(stat != null)
                {
                  StatTracker statTracker = additionalDataParser.parseStatistic(stat, -1.0F);
                  if(statTracker != null)
                    additionalData1.statistics.add(statTracker);
                }
              }
            }

            AdTrackers trackers = additionalData1.trackers;
            // Trackers are parsed straight into the child's AdTrackers, keyed by the adSourceId as
            // a string.
            additionalDataParser.parseTrackers(trackers, bannerJson, String.valueOf(additionalData1.adSourceId), -1.0F);
          }
        }

        // A child is queued only when it was built; in this branch no banner is set.
        if(additionalData1 != null)
          requestInfo.children.add(additionalData1);
      }
      else
      {
        // if additionalData section is missing, go to banner parser

        BannerFactory bannerFactory = new BannerFactory(requestInfo, adSlotConfig, context);
        // BannerFactory gets the mraidJs just read from this response.
        adBanner = bannerFactory.create(bannerJson, mraidJs);
        // A null from the factory leaves the banner unset, so the caller gets an AdResult without
        // a banner.
        if(adBanner != null)
        {
          adResult.banner = adBanner;
        }
      }
    }
    return adResult;
  }

  /**
   * Builds a result from one banner JSON object, using the mraidJs stored by the latest JSON parse
   * on this instance (null if there has been none). It returns null, not an empty AdResult, when
   * the factory yields no banner.
   */
  @Override
  public AdLoader.Result createBanner(JSONObject bannerJson, AdRequestInfo adRequestInfo, AdSlotConfig adSlotConfig, Context context)
  {
    BannerFactory bannerFactory = new BannerFactory(adRequestInfo, adSlotConfig, context);
    AdBanner adBanner = bannerFactory.create(bannerJson, mraidJs);
    if(adBanner == null)
    {
      return null;
    }

    AdResult adResult = new AdResult();
    adResult.banner = adBanner;
    return adResult;
  }
}
